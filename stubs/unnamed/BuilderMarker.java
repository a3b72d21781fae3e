// Stand-in for outside code: a marker parameter that only ever receives null
package unnamed;

public final class BuilderMarker {
}
