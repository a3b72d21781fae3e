/*
 * Times the renderer stage when render timing is enabled: the start hook stamps the clock time,
 * and the success and failure hooks store the elapsed time since that stamp.
 */
package unnamed;

public final class TimingListener implements StageListener {
	public final RenderTimer timer;
	
	public TimingListener(final RenderTimer timer) {
		this.timer = timer;
	}
	
	@Override
	public void onStageCreated(final StageType type, final String message) {
	}
	
	@Override
	public void onStageStarted(final StageType type, final String message) {
		if (ConfigRegistry.instance.flags.get(ConfigFlags.RENDER_TIMING_ENABLED).booleanValue() && StageType.RENDERER == type) {
			timer.setStartTime(((DefaultClock) ServiceRegistry.instance.clock).currentTime());
		}
	}
	
	@Override
	public void onStageSucceeded(final StageType type, final String message) {
		// A zero start time counts as never started, so no duration is stored without an earlier
		// start stamp.
		if (ConfigRegistry.instance.flags.get(ConfigFlags.RENDER_TIMING_ENABLED).booleanValue() && StageType.RENDERER == type && timer.getStartTime() != 0L) {
			timer.setDuration(((DefaultClock) ServiceRegistry.instance.clock).currentTime() - timer.getStartTime());
		}
	}
	
	@Override
	public void onStageFailed(final StageType type, final String message, final Throwable throwable) {
		// Failures are timed the same way as successes, so a failed render still records its
		// duration.
		if (ConfigRegistry.instance.flags.get(ConfigFlags.RENDER_TIMING_ENABLED).booleanValue() && StageType.RENDERER == type && timer.getStartTime() != 0L) {
			timer.setDuration(((DefaultClock) ServiceRegistry.instance.clock).currentTime() - timer.getStartTime());
		}
	}
}
