// Stand-in for outside code: protobuf-lite's exception for bytes that are not a valid message (obfuscated name)
package unnamed;

import java.io.IOException;

public class xs2 extends IOException {
    public xs2(String message) {
        super(message);
    }
}
