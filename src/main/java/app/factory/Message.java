/*
 * Mutable width, height and orientation, 0 until set; the static setters write straight into the
 * message passed, and newBuilder starts a fresh MessageBuilder.
 */
package app.factory;

public final class Message {
  public int width;
  public int height;
  public int orientation;

  public static void setWidth(Message message, int width) {
    message.width = width;
  }

  public static void setHeight(Message message, int height) {
    message.height = height;
  }

  public static void setOrientation(Message message, int orientation) {
    message.orientation = orientation;
  }

  public static MessageBuilder newBuilder() {
    return new MessageBuilder();
  }
}
