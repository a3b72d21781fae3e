// Stand-in for outside code: an image loader's load priority
package unnamed;

public class LoadPriority {
}
