/*
 * Gives out one fixed ViewGroup, typed through getGroup and untyped through get, as ViewProvider's
 * group supplier.
 */
package app.factory;

import android.view.ViewGroup;

public final class GroupProvider implements Supplier {
  public final ViewGroup group;

  public GroupProvider(ViewGroup group) {
    this.group = group;
  }

  public final ViewGroup getGroup() {
    return group;
  }

  @Override
  public final Object get() {
    return group;
  }
}
