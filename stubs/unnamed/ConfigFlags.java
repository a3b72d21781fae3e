// Stand-in for outside code: the ads SDK's flag names
package unnamed;

public final class ConfigFlags {
    public static final String RENDER_TIMING_ENABLED = "render_timing_enabled";
    public static final String VIEW_DETAIL_ENABLED = "view_detail_enabled";
}
