// Stand-in for the ads SDK's protobuf parse error: thrown when stored bytes are not a well-formed message.
package proto;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
