// Stand-in for outside code: a dependency-injection component
package unnamed;

public interface ThirdComponent {
}
