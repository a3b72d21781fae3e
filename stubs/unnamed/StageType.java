// Stand-in for outside code: the ads SDK's enum of loading stages
package unnamed;

public enum StageType {
    RENDERER
}
