/*
 * Five constructors each seed the builder base with the default instance of a different message
 * type. The marker, variant and tag arguments are never read; they only decide which overload, and
 * so which message type, applies.
 */
package ads.container;

public final class DefaultCodec extends LiteMessageBuilder implements LiteMessageOrBuilder {
   public DefaultCodec() {
      super(ConfigMessage.defaultInstance());
   }

   public DefaultCodec(GraphChecks marker) {
      super(KeyMessage.defaultInstance());
   }

   public DefaultCodec(GraphChecks marker, android.support.v4.media.a_2 variant) {
      super(LogMessage.defaultInstance());
   }

   public DefaultCodec(FormatTag tag, android.support.v4.media.a_2 variant) {
      super(ListMessage.defaultInstance());
   }

   public DefaultCodec(VariantTag tag) {
      super(MapMessage.defaultInstance());
   }
}
