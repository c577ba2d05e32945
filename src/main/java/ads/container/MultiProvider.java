/*
 * Builds one of four result objects from a source, choosing the branch by the kind fixed at
 * construction. Kinds 0 to 2 each cast the source to a different type. Any other kind, such as 3,
 * reads a set and wraps it in a HookSet. Each get call builds a new result object.
 */
package ads.container;

import java.util.Map;
import java.util.Set;

public final class MultiProvider implements InstanceFactory {
    public final int kind;
    public final InstanceSource source;

    public MultiProvider(InstanceSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        return switch (kind) {
            case 0 -> {
                // Kind 0 needs the source to be an AppModuleSource whose module is an AppModule,
                // or the casts throw ClassCastException.
                ScopeValue scopeValue = ScopeResolver.from(((AppModule) ((AppModuleSource) source).module).base()).resolve();
                yield new ScopeResult(scopeValue);
            }
            case 1 -> {
                Map map = ((MapSource) source).get();
                yield new MappedHandlers(map);
            }
            case 2 -> {
                Set elements = ((SetSource) source).get();
                yield new ActionSet(elements);
            }
            default -> {
                Set set = ((SetSource) source).get();
                yield new HookSet(set);
            }
        };
    }
}
