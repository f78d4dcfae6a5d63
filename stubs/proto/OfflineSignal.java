// Stand-in for the ads SDK's offline-signal protobuf message: keeps the fields read off the wire (protobuf-java parses them).
package proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final class OfflineSignal {
    public final UnknownFieldSet fields;

    private OfflineSignal(UnknownFieldSet fields) {
        this.fields = fields;
    }

    public static OfflineSignal parseFrom(byte[] data) throws ProtoParseException {
        try {
            return new OfflineSignal(UnknownFieldSet.parseFrom(data));
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e.getMessage());
        }
    }
}
