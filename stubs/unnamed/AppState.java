// Stand-in for the rate-this-app library (not served): when to ask for a rating.
package unnamed;

public final class AppState {
    public static Config config;

    public static final class Config {
        public final int installDays;
        public final int launchTimes;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }
}
