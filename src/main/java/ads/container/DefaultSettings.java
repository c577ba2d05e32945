/*
 * Extends MessageBuilder over the default settings message; both constructors start from that same
 * default instance.
 */
package ads.container;

public final class DefaultSettings extends MessageBuilder implements MessageView {
   public DefaultSettings() {
      super(SettingsMessage.defaultInstance());
   }

   public DefaultSettings(PrefStore store) {
      this();
   }
}
