// Stand-in for outside code: a lookup by target, name and type
package unnamed;

public interface Lookup {
    Object lookup(Object target, String name, String type);
}
