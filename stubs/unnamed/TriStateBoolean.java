// Stand-in for outside code: the ads SDK's proto enum for a yes/no answer
package unnamed;

public enum TriStateBoolean {
    ENUM_FALSE,
    ENUM_TRUE
}
