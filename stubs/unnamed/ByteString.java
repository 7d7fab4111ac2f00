// Stand-in for protobuf's ByteString; nothing here reads its bytes.
package unnamed;

public class ByteString {
}
