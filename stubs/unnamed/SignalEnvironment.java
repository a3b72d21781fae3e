// Stand-in for outside code: the ads SDK's environment of signal collectors (second name)
package unnamed;

public class SignalEnvironment {
}
