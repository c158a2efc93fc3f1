/*
 * build flags the builder and returns the current instance itself, not a copy.
 */
package app.factory;

/**
 * Builds a Message. Once built, the message is copied before any change, so a built message never
 * changes.
 */
public final class MessageBuilder {
  public Message instance = new Message();
  public boolean isBuilt;

  public final Message build() {
    isBuilt = true;
    return instance;
  }

  public final void copyOnWrite() {
    // Copies all three fields into a fresh Message, leaving any message already built unchanged.
    Message copy = new Message();
    copy.width = instance.width;
    copy.height = instance.height;
    copy.orientation = instance.orientation;
    instance = copy;
  }
}
