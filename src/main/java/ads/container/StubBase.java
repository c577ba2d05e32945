/*
 * Declares a final subclass of BaseModel that adds no members of its own.
 */
package ads.container;

public final class StubBase extends BaseModel {
}
