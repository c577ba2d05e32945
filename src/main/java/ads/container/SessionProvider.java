/*
 * Supplies a new ContextSession on each get(), pairing the default listener executor with the
 * context from contextSource; the cast fails unless contextSource is an AppContextProvider.
 */
package ads.container;

import android.content.Context;

public final class SessionProvider implements ValueFactory {
   public final ValueProvider parser;
   public final ValueProvider contextSource;

   public SessionProvider(ValueProvider contextSource) {
      StaticProvider executorDefaults = ExecutorModule.provider;
      this.parser = executorDefaults;
      this.contextSource = contextSource;
   }

   @Override
   public final Object get() {
      ListenerExecutor defaultExecutor = ListenerExecutors.defaultExecutor;
      Checks.notNull(defaultExecutor);
      Context context = ((AppContextProvider)this.contextSource).getContext();
      return new ContextSession(defaultExecutor, context);
   }
}
