/*
 * Defines seven protocol buffer message types, each with its wire encoding, its decoding and a
 * Builder: RpcMessageProto, EventArgsProto, WrappedDataProto, BrokerMessageProto,
 * ReliableMessageProto, MonitorChannelMessageProto and VoidMessageProto. A message is made either
 * by a Builder (set fields, then build or buildPartial) or by its PARSER, whose private stream
 * constructor reads tag after tag until the input ends. Presence of each singular field is kept as
 * one bit in an int. Those bits drive the has-methods, the required-field checks, the serialized
 * size and writeTo. The static block at the end builds the file descriptor and fills the
 * per-message descriptor and accessor-table fields, which the reflective methods of every nested
 * class read back from the outer class.
 */
package eneter.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts only as a namespace: every member is static, and the private constructor on the next line
 * stops instances from being made.
 */
public final class EneterProtoBufDeclarations {
  private EneterProtoBufDeclarations() {}
  /**
   * Adds nothing to the registry, because no message below declares extensions. Callers that pass
   * a registry to the parse methods still get plain parsing, with unrecognised fields kept as
   * unknown fields.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by RpcMessageProto and its Builder, so code that only reads Id, Flag,
   * OperationName, Error and the SerializedData entries can accept either one.
   */
  public interface RpcMessageProtoOrBuilder
      extends MessageOrBuilder {
    
    // required int32 Id = 1;
    boolean hasId();
    /**
     * Returns 0 when Id is absent, so only hasId can tell an explicit 0 from a missing field.
     */
    int getId();
    
    // required int32 Flag = 2;
    boolean hasFlag();
    int getFlag();
    
    // required string OperationName = 3;
    boolean hasOperationName();
    /**
     * Both implementations return the empty string when the field was never set, because that is
     * the initial value of the backing field.
     */
    String getOperationName();
    /**
     * Gives the same text as getOperationName in UTF-8 form; each implementation caches whichever
     * form was asked for last in one shared field.
     */
    ByteString getOperationNameBytes();
    
    // required string Error = 4;
    boolean hasError();
    String getError();
    ByteString getErrorBytes();
    
    // repeated bytes SerializedData = 5;
    List<ByteString> getSerializedDataList();
    /**
     * Counts entries, including empty ByteStrings and repeated identical values; duplicates are
     * kept, not merged.
     */
    int getSerializedDataCount();
    /**
     * An index outside 0 to count minus 1 throws IndexOutOfBoundsException, from the list get that
     * both implementations call.
     */
    ByteString getSerializedData(int index);
  }
  /**
   * Message with two required int32 fields, two required string fields and a repeated bytes field,
   * numbered 1 to 5. After construction no field changes value; only the string fields may switch
   * between their String and ByteString form when a getter caches a conversion.
   */
  public static final class RpcMessageProto extends
      GeneratedMessage
      implements RpcMessageProtoOrBuilder {
    // Use RpcMessageProto.newBuilder() to construct.
    private RpcMessageProto(GeneratedMessage.Builder<?> builder) {
      super(builder);
      // Only the unknown fields are taken from the builder here; Builder.buildPartial assigns
      // every other field right after this constructor returns.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance in the static block: fields stay at Java defaults until
     * initFields runs there, and no presence bit is ever set on it.
     */
    private RpcMessageProto(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    /**
     * Shared empty message, assigned once when the class loads. Every has-method on it returns
     * false, isInitialized on it is false, and the Builder's clearOperationName and clearError
     * take their reset values from it.
     */
    private static final RpcMessageProto defaultInstance;
    public static RpcMessageProto getDefaultInstance() {
      return defaultInstance;
    }
    
    public RpcMessageProto getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Tags this class does not handle, gathered while parsing or merged in by a builder; writeTo
     * and getSerializedSize emit them again after the known fields, so they survive a read and
     * write round trip.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Decodes one message from input, for PARSER. A tag is the field number shifted left three
     * bits combined with the wire type, and each case below matches one such value. When a
     * singular field appears twice, the later assignment wins; repeated entries accumulate.
     * Required fields are not checked here; the AbstractParser parseFrom methods check them after
     * this returns.
     */
    private RpcMessageProto(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets non-null defaults first so any field missing from the input reads as 0, an empty
      // string or an empty list instead of null.
      initFields();
      // Local ownership flag: bit 0x10 records that serializedData_ now points to a list this
      // constructor created. Until that happens it is the shared immutable empty list from
      // initFields, which must not be added to.
      int mutable_bitField0_ = 0;
      // Collects tags that match no case below; it is turned into the final unknownFields in the
      // finally block.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag yields 0 once no bytes remain, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Unrecognised tags go into unknownFields; parseUnknownField returns false only for an
            // end-group tag, which also stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1, wire type 0 (varint): (1 << 3) | 0 = 8. A second Id tag in the same input
            // replaces the value read first.
            case 8: {
              bitField0_ |= 0x00000001;
              id_ = input.readInt32();
              break;
            }
            // Field 2 as varint: (2 << 3) | 0 = 16.
            case 16: {
              bitField0_ |= 0x00000002;
              flag_ = input.readInt32();
              break;
            }
            // Field 3, wire type 2 (length-delimited): (3 << 3) | 2 = 26. The raw bytes are stored
            // undecoded; getOperationName turns them into text only when first asked.
            case 26: {
              bitField0_ |= 0x00000004;
              operationName_ = input.readBytes();
              break;
            }
            // Field 4, (4 << 3) | 2 = 34, kept as raw bytes in the same way as OperationName.
            case 34: {
              bitField0_ |= 0x00000008;
              error_ = input.readBytes();
              break;
            }
            // Field 5, (5 << 3) | 2 = 42. Each occurrence appends one entry, so three such tags
            // give a list of three in wire order. The first occurrence swaps the shared empty list
            // for a new ArrayList.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                serializedData_ = new ArrayList<ByteString>();
                mutable_bitField0_ |= 0x00000010;
              }
              serializedData_.add(input.readBytes());
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message, so a Builder's mergeFrom can still merge the fields
        // read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is rewrapped, so callers handle a single exception type that also
        // carries the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike: a list filled here is wrapped read-only, so
        // nothing can change the message through getSerializedDataList. If no entry was read, the
        // list is still the empty list from initFields and needs no wrapping.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          serializedData_ = Collections.unmodifiableList(serializedData_);
        }
        // unknownFields is final; assigning it in the finally block sets it on every exit path,
        // including the exceptional ones that carry an unfinished message.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the descriptor stored by the outer class's static block. Touching that field loads the
     * outer class first, so the descriptor is filled before this returns.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return EneterProtoBufDeclarations.internal_static_RpcMessageProto_descriptor;
    }
    
    /**
     * Binds the reflective accessors for this class and its Builder on first use. The table itself
     * is created in the outer static block from the field names Id, Flag, OperationName, Error and
     * SerializedData.
     */
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EneterProtoBufDeclarations.internal_static_RpcMessageProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RpcMessageProto.class, RpcMessageProto.Builder.class);
    }
    
    /**
     * Single entry point for every parse method below. parsePartialFrom builds through the stream
     * constructor and skips the required check; the inherited parseFrom and parseDelimitedFrom
     * variants add that check and throw InvalidProtocolBufferException if a required field is
     * missing.
     */
    public static Parser<RpcMessageProto> PARSER =
        new AbstractParser<RpcMessageProto>() {
      public RpcMessageProto parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RpcMessageProto(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<RpcMessageProto> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits of a built message: 0x1 Id, 0x2 Flag, 0x4 OperationName, 0x8 Error.
     * SerializedData has no bit; an empty list means no entries.
     */
    private int bitField0_;
    // required int32 Id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * True only when Id was set on a builder or read from input, even if its value is 0.
     */
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getId() {
      return id_;
    }
    
    // required int32 Flag = 2;
    public static final int FLAG_FIELD_NUMBER = 2;
    private int flag_;
    public boolean hasFlag() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getFlag() {
      return flag_;
    }
    
    // required string OperationName = 3;
    public static final int OPERATIONNAME_FIELD_NUMBER = 3;
    /**
     * Holds a String or a ByteString. Parsing stores bytes and builders may pass either form; the
     * two getters below convert and cache on demand.
     */
    private Object operationName_;
    public boolean hasOperationName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
     * With invalid bytes the original ByteString stays in place, so writeTo sends it back
     * unchanged, and every call decodes it again.
     */
    public String getOperationName() {
      Object ref = operationName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          operationName_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String to UTF-8 and caches the ByteString, so getSerializedSize and writeTo, which
     * both call this, reuse one encoding until getOperationName stores a String again.
     */
    public ByteString getOperationNameBytes() {
      Object ref = operationName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        operationName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string Error = 4;
    public static final int ERROR_FIELD_NUMBER = 4;
    private Object error_;
    public boolean hasError() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Same lazy decoding as getOperationName: text from invalid UTF-8 is returned but not cached,
     * keeping the original bytes for writing.
     */
    public String getError() {
      Object ref = error_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          error_ = s;
        }
        return s;
      }
    }
    /**
     * Same caching rule as getOperationNameBytes, applied to Error.
     */
    public ByteString getErrorBytes() {
      Object ref = error_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        error_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // repeated bytes SerializedData = 5;
    public static final int SERIALIZEDDATA_FIELD_NUMBER = 5;
    /**
     * Never changed after construction: it holds the empty list from initFields, a read-only
     * wrapper made by the parsing constructor, or a list handed over by Builder.buildPartial,
     * which the builder does not change in place afterwards.
     */
    private List<ByteString> serializedData_;
    /**
     * Returns the stored list itself, not a copy; it is read-only, so an attempt to add or remove
     * throws UnsupportedOperationException.
     */
    public List<ByteString>
        getSerializedDataList() {
      return serializedData_;
    }
    public int getSerializedDataCount() {
      return serializedData_.size();
    }
    public ByteString getSerializedData(int index) {
      return serializedData_.get(index);
    }
    
    /**
     * Gives absent fields their defaults. It changes values only, never bitField0_, so every
     * has-method stays false after it.
     */
    private void initFields() {
      id_ = 0;
      flag_ = 0;
      operationName_ = "";
      error_ = "";
      serializedData_ = Collections.emptyList();
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true. Caching holds because
     * the presence bits of a built message are not changed after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Returns false at the first of the four required fields whose bit is missing; SerializedData
     * is repeated and never required. Example: a message built with only setId and setFlag fails
     * at the OperationName check and caches 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFlag()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOperationName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasError()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes fields in ascending field number, each only when its bit is set, then every
     * SerializedData entry, then the unknown fields. The getSerializedSize call first fills the
     * size cache and, through the Bytes getters, leaves both string fields in ByteString form for
     * the writes below.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, flag_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getOperationNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getErrorBytes());
      }
      // One tag per entry, written in list order; an empty list writes nothing.
      for (int i = 0; i < serializedData_.size(); i++) {
        output.writeBytes(5, serializedData_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not yet computed; any real size is 0 or more.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag plus payload for every present field, then the repeated entries and the unknown
     * fields, and caches the total. Example: Id = 5 and Flag = 0 each take one tag byte and one
     * varint byte, 4 bytes before the string fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt32Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt32Size(2, flag_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(3, getOperationNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeBytesSize(4, getErrorBytes());
      }
      {
        // Each entry costs its length varint plus its bytes; tags are counted separately below.
        // Example: entries of 3 and 200 bytes give (1 + 3) + (2 + 200) = 206, because 200 needs
        // two varint bytes.
        int dataSize = 0;
        for (int i = 0; i < serializedData_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(serializedData_.get(i));
        }
        size += dataSize;
        // One byte per entry for the tag, because 42 is below 128 and fits in a single varint
        // byte. With the two entries above this adds 2, for 208.
        size += 1 * getSerializedDataList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    /**
     * Java serialization uses the superclass's replacement object for this message.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom overload delegates to PARSER and so rejects input that lacks any of the four
     * required fields. The overloads taking an ExtensionRegistryLite pass it to parseUnknownField.
     */
    public static RpcMessageProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RpcMessageProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RpcMessageProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RpcMessageProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RpcMessageProto parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RpcMessageProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other on one stream. AbstractParser returns null when the stream is already at
     * its end before the prefix.
     */
    public static RpcMessageProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RpcMessageProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads until readTag returns 0, so any bytes that follow this message on the same stream
     * would be taken as further fields of it.
     */
    public static RpcMessageProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RpcMessageProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Starts from a builder with every field at its default and no presence bit set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the present fields and the unknown fields of prototype. A non-empty
     * SerializedData list is adopted as is, and the builder copies it before changing it.
     */
    public static Builder newBuilder(RpcMessageProto prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Creates a builder whose onChanged calls notify parent, for editing this message inside an
     * enclosing builder.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of RpcMessageProto. It keeps its own presence bits, plus 0x10 to record
     * that serializedData_ is a private ArrayList it may change, and copies values into a new
     * message in buildPartial.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RpcMessageProtoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EneterProtoBufDeclarations.internal_static_RpcMessageProto_descriptor;
      }
      
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EneterProtoBufDeclarations.internal_static_RpcMessageProto_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RpcMessageProto.class, RpcMessageProto.Builder.class);
      }
      
      // Construct using EneterProtoBufDeclarations.RpcMessageProto.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets every field and presence bit, including dropping ownership of the list, so the next
       * add copies the empty list into a new ArrayList.
       */
      public Builder clear() {
        super.clear();
        id_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        flag_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        operationName_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        error_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        serializedData_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      
      /**
       * Goes through buildPartial, so cloning also hands this builder's list to the snapshot and
       * clears bit 0x10 here; afterwards the first change to the list in either builder copies it.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return EneterProtoBufDeclarations.RpcMessageProto.getDescriptor();
      }
      
      public RpcMessageProto getDefaultInstanceForType() {
        return RpcMessageProto.getDefaultInstance();
      }
      
      /**
       * Like buildPartial but throws UninitializedMessageException when a required field is
       * missing. The message is made before the check, so this builder has already given up list
       * ownership even when it throws.
       */
      public RpcMessageProto build() {
        RpcMessageProto result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies every value across, including unset ones that hold defaults, but copies only
       * presence bits 0x1 to 0x8; the ownership bit 0x10 never reaches the message. Example:
       * builder bits 0x1F give message bits 0x0F.
       */
      public RpcMessageProto buildPartial() {
        RpcMessageProto result = new RpcMessageProto(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.flag_ = flag_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.operationName_ = operationName_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.error_ = error_;
        // If this builder owns a mutable list, it is wrapped read-only and ownership is dropped,
        // so the message and the builder can share it; the next builder change copies it first
        // through ensureSerializedDataIsMutable.
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          serializedData_ = Collections.unmodifiableList(serializedData_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.serializedData_ = serializedData_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      /**
       * Takes the typed path for RpcMessageProto; any other Message is merged by the base class
       * through descriptors, field by field.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RpcMessageProto) {
          return mergeFrom((RpcMessageProto)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Fields set in other replace those here, and SerializedData entries are appended. Identity
       * with the default instance returns at once, since that instance has nothing set. Strings
       * are copied in the form other holds, String or ByteString, without decoding.
       */
      public Builder mergeFrom(RpcMessageProto other) {
        if (other == RpcMessageProto.getDefaultInstance()) return this;
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasFlag()) {
          setFlag(other.getFlag());
        }
        if (other.hasOperationName()) {
          bitField0_ |= 0x00000004;
          operationName_ = other.operationName_;
          onChanged();
        }
        if (other.hasError()) {
          bitField0_ |= 0x00000008;
          error_ = other.error_;
          onChanged();
        }
        // When this list is empty, other's read-only list is adopted as is and ownership cleared,
        // avoiding a copy; otherwise this list is made private and mutable and other's entries go
        // after the existing ones. Example: [a] merged with [b, c] gives [a, b, c].
        if (!other.serializedData_.isEmpty()) {
          if (serializedData_.isEmpty()) {
            serializedData_ = other.serializedData_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureSerializedDataIsMutable();
            serializedData_.addAll(other.serializedData_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Not cached, unlike the message's check, because setters and clear methods can change the
       * bits between calls.
       */
      public final boolean isInitialized() {
        if (!hasId()) {
          
          return false;
        }
        if (!hasFlag()) {
          
          return false;
        }
        if (!hasOperationName()) {
          
          return false;
        }
        if (!hasError()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Parses a whole message from input and merges it here. If parsing fails, the part read
       * before the error is still merged before the exception propagates, so the builder may hold
       * partial data after a throw.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RpcMessageProto parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RpcMessageProto) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      /**
       * 0x1 Id, 0x2 Flag, 0x4 OperationName, 0x8 Error, 0x10 serializedData_ is a private mutable
       * ArrayList owned by this builder.
       */
      private int bitField0_;
      
      // required int32 Id = 1;
      private int id_ ;
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getId() {
        return id_;
      }
      /**
       * Sets the presence bit as well, so setting 0 still makes Id present and satisfies the
       * required check in build.
       */
      public Builder setId(int value) {
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * Removes presence, so build fails until Id is set again; the value goes back to 0.
       */
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0;
        onChanged();
        return this;
      }
      
      // required int32 Flag = 2;
      private int flag_ ;
      public boolean hasFlag() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getFlag() {
        return flag_;
      }
      public Builder setFlag(int value) {
        bitField0_ |= 0x00000002;
        flag_ = value;
        onChanged();
        return this;
      }
      public Builder clearFlag() {
        bitField0_ = (bitField0_ & ~0x00000002);
        flag_ = 0;
        onChanged();
        return this;
      }
      
      // required string OperationName = 3;
      private Object operationName_ = "";
      public boolean hasOperationName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Unlike the message's getter, this caches the decoded String even when the bytes are not
       * valid UTF-8, so the original bytes are replaced and a later getOperationNameBytes
       * re-encodes the decoded text.
       */
      public String getOperationName() {
        Object ref = operationName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          operationName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getOperationNameBytes() {
        Object ref = operationName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          operationName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null with NullPointerException before any state changes, so a failed call leaves
       * the builder as it was.
       */
      public Builder setOperationName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        operationName_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the default instance's value, the empty string.
       */
      public Builder clearOperationName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        operationName_ = getDefaultInstance().getOperationName();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8 validity; they are decoded only when a getter asks
       * for text.
       */
      public Builder setOperationNameBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        operationName_ = value;
        onChanged();
        return this;
      }
      
      // required string Error = 4;
      private Object error_ = "";
      public boolean hasError() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getError() {
        Object ref = error_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          error_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getErrorBytes() {
        Object ref = error_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          error_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and presence rule as setOperationName, for field 4.
       */
      public Builder setError(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        error_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the empty string from the default instance; build then fails
       * until Error is set again.
       */
      public Builder clearError() {
        bitField0_ = (bitField0_ & ~0x00000008);
        error_ = getDefaultInstance().getError();
        onChanged();
        return this;
      }
      /**
       * Stores the raw bytes without UTF-8 validation, as setOperationNameBytes does.
       */
      public Builder setErrorBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        error_ = value;
        onChanged();
        return this;
      }
      
      // repeated bytes SerializedData = 5;
      private List<ByteString> serializedData_ = Collections.emptyList();
      /**
       * Copy-on-write step: unless bit 0x10 says the list is already private, the current contents
       * are copied into a new ArrayList and the bit is set. Every mutator calls this first, so the
       * shared empty list, or a list shared with a built message, is never changed in place.
       */
      private void ensureSerializedDataIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          serializedData_ = new ArrayList<ByteString>(serializedData_);
          bitField0_ |= 0x00000010;
         }
      }
      /**
       * Returns a read-only view over the current list, not a snapshot; callers cannot change the
       * builder through it.
       */
      public List<ByteString>
          getSerializedDataList() {
        return Collections.unmodifiableList(serializedData_);
      }
      public int getSerializedDataCount() {
        return serializedData_.size();
      }
      public ByteString getSerializedData(int index) {
        return serializedData_.get(index);
      }
      /**
       * Replaces one entry. An index outside 0 to size minus 1 throws IndexOutOfBoundsException,
       * after the list has already been made private.
       */
      public Builder setSerializedData(
          int index, ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureSerializedDataIsMutable();
        serializedData_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * Appends at the end; null is rejected before the list is copied or changed.
       */
      public Builder addSerializedData(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureSerializedDataIsMutable();
        serializedData_.add(value);
        onChanged();
        return this;
      }
      /**
       * Appends every element of values in iteration order; the base-class addAll throws
       * NullPointerException if an element is null.
       */
      public Builder addAllSerializedData(
          Iterable<? extends ByteString> values) {
        ensureSerializedDataIsMutable();
        GeneratedMessage.Builder.addAll(values, serializedData_);
        onChanged();
        return this;
      }
      /**
       * Switches back to the shared empty list and drops ownership instead of clearing in place,
       * because the old list may be shared with a message already built.
       */
      public Builder clearSerializedData() {
        serializedData_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:RpcMessageProto)
    }
    
    static {
      // Created while the class loads, through the constructor that skips parsing, then given
      // defaults; getDefaultInstance can return it before any builder exists.
      defaultInstance = new RpcMessageProto(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:RpcMessageProto)
  }
  
  /**
   * Read view for a message with one required int32 field, dummy, number 1.
   */
  public interface EventArgsProtoOrBuilder
      extends MessageOrBuilder {
    
    // required int32 dummy = 1;
    boolean hasDummy();
    int getDummy();
  }
  /**
   * Message whose single field is required: an instance passes isInitialized only once dummy has
   * been set, even to 0, and its presence and value both go on the wire.
   */
  public static final class EventArgsProto extends
      GeneratedMessage
      implements EventArgsProtoOrBuilder {
    // Use EventArgsProto.newBuilder() to construct.
    private EventArgsProto(GeneratedMessage.Builder<?> builder) {
      super(builder);
      // Only unknown fields come from the builder here; buildPartial assigns dummy and its
      // presence bit afterwards.
      this.unknownFields = builder.getUnknownFields();
    }
    private EventArgsProto(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    private static final EventArgsProto defaultInstance;
    public static EventArgsProto getDefaultInstance() {
      return defaultInstance;
    }
    
    public EventArgsProto getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same tag loop as the other messages but with only tag 8, field 1 as varint; anything else,
     * including a length-delimited field 1, goes to unknownFields.
     */
    private EventArgsProto(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // (1 << 3) | 0 = 8. A repeated occurrence overwrites the value read before it.
            case 8: {
              bitField0_ |= 0x00000001;
              dummy_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Carries the partly read message so a Builder's mergeFrom can keep what arrived before
        // the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Set on every exit path, since the field is final and must be assigned once.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return EneterProtoBufDeclarations.internal_static_EventArgsProto_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EneterProtoBufDeclarations.internal_static_EventArgsProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EventArgsProto.class, EventArgsProto.Builder.class);
    }
    
    public static Parser<EventArgsProto> PARSER =
        new AbstractParser<EventArgsProto>() {
      public EventArgsProto parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EventArgsProto(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<EventArgsProto> getParserForType() {
      return PARSER;
    }
    
    /**
     * Bit 0x1 marks dummy as present.
     */
    private int bitField0_;
    // required int32 dummy = 1;
    public static final int DUMMY_FIELD_NUMBER = 1;
    private int dummy_;
    public boolean hasDummy() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getDummy() {
      return dummy_;
    }
    
    /**
     * Sets dummy to 0 without touching bitField0_, so hasDummy stays false.
     */
    private void initFields() {
      dummy_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * A message whose dummy was never set fails here, so PARSER.parseFrom rejects an empty input
     * for this type.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasDummy()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes dummy only when present; a value of 0 with its bit set still costs two bytes, tag 8
     * and varint 0.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, dummy_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: dummy = 300 takes one tag byte and two varint bytes, 3 in all; dummy = -1 takes 1 +
     * 10, because negative int32 values are sign-extended to 64 bits in the varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt32Size(1, dummy_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parse overload here goes through PARSER, so input without field 1 throws
     * InvalidProtocolBufferException.
     */
    public static EventArgsProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EventArgsProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EventArgsProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EventArgsProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EventArgsProto parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static EventArgsProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, letting several of these messages share one stream.
     */
    public static EventArgsProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static EventArgsProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static EventArgsProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static EventArgsProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies dummy only if the prototype has it, together with the prototype's unknown fields.
     */
    public static Builder newBuilder(EventArgsProto prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Builder with one presence bit; there is no list to own, so buildPartial copies the bit
     * straight across.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements EventArgsProtoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EneterProtoBufDeclarations.internal_static_EventArgsProto_descriptor;
      }
      
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EneterProtoBufDeclarations.internal_static_EventArgsProto_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                EventArgsProto.class, EventArgsProto.Builder.class);
      }
      
      // Construct using EneterProtoBufDeclarations.EventArgsProto.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets dummy to 0 and clears its bit, leaving the builder unable to build until setDummy
       * is called.
       */
      public Builder clear() {
        super.clear();
        dummy_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      /**
       * Snapshots through buildPartial and merges that into a fresh builder, so presence and
       * unknown fields carry over.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return EneterProtoBufDeclarations.EventArgsProto.getDescriptor();
      }
      
      public EventArgsProto getDefaultInstanceForType() {
        return EventArgsProto.getDefaultInstance();
      }
      
      /**
       * Throws UninitializedMessageException when dummy was never set.
       */
      public EventArgsProto build() {
        EventArgsProto result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies dummy and its bit as they are; a builder whose dummy was cleared yields a message
       * without dummy, whose getDummy still reads 0.
       */
      public EventArgsProto buildPartial() {
        EventArgsProto result = new EventArgsProto(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.dummy_ = dummy_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof EventArgsProto) {
          return mergeFrom((EventArgsProto)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Takes dummy from other only when other has it, so merging a message without dummy keeps
       * this builder's value and presence.
       */
      public Builder mergeFrom(EventArgsProto other) {
        if (other == EventArgsProto.getDefaultInstance()) return this;
        if (other.hasDummy()) {
          setDummy(other.getDummy());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasDummy()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * As with the other builders, a failed parse still merges the fields read before the error,
       * then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        EventArgsProto parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EventArgsProto) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      // required int32 dummy = 1;
      private int dummy_ ;
      public boolean hasDummy() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getDummy() {
        return dummy_;
      }
      /**
       * Marks dummy present for any value, including 0, and reports the change through onChanged.
       */
      public Builder setDummy(int value) {
        bitField0_ |= 0x00000001;
        dummy_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and resets the value to 0.
       */
      public Builder clearDummy() {
        bitField0_ = (bitField0_ & ~0x00000001);
        dummy_ = 0;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:EventArgsProto)
    }
    
    static {
      // Built when the class loads, with dummy at 0 and no presence bit.
      defaultInstance = new EventArgsProto(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:EventArgsProto)
  }
  
  /**
   * Read view of one required string, AddedData, and two optional fields, one bytes and one
   * string, numbered 1 to 3.
   */
  public interface WrappedDataProtoOrBuilder
      extends MessageOrBuilder {
    
    // required string AddedData = 1;
    boolean hasAddedData();
    String getAddedData();
    ByteString getAddedDataBytes();
    
    // optional bytes OriginalDataBin = 2;
    boolean hasOriginalDataBin();
    ByteString getOriginalDataBin();
    
    // optional string OriginalDataStr = 3;
    boolean hasOriginalDataStr();
    String getOriginalDataStr();
    ByteString getOriginalDataStrBytes();
  }
  /**
   * Message whose only required field is AddedData; OriginalDataBin and OriginalDataStr are
   * optional and independent, so either, both or neither may be present.
   */
  public static final class WrappedDataProto extends
      GeneratedMessage
      implements WrappedDataProtoOrBuilder {
    // Use WrappedDataProto.newBuilder() to construct.
    private WrappedDataProto(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private WrappedDataProto(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    private static final WrappedDataProto defaultInstance;
    public static WrappedDataProto getDefaultInstance() {
      return defaultInstance;
    }
    
    public WrappedDataProto getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited: (n << 3) | 2. Both string
     * fields keep their raw bytes until read as text.
     */
    private WrappedDataProto(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1: (1 << 3) | 2 = 10. Stored as bytes, decoded by getAddedData on first
            // request.
            case 10: {
              bitField0_ |= 0x00000001;
              addedData_ = input.readBytes();
              break;
            }
            // Field 2: (2 << 3) | 2 = 18. Kept as bytes for good; this field has no text form.
            case 18: {
              bitField0_ |= 0x00000002;
              originalDataBin_ = input.readBytes();
              break;
            }
            // Field 3: (3 << 3) | 2 = 26, stored raw like AddedData.
            case 26: {
              bitField0_ |= 0x00000004;
              originalDataStr_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Carries the partial message so merging builders can keep what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return EneterProtoBufDeclarations.internal_static_WrappedDataProto_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EneterProtoBufDeclarations.internal_static_WrappedDataProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              WrappedDataProto.class, WrappedDataProto.Builder.class);
    }
    
    public static Parser<WrappedDataProto> PARSER =
        new AbstractParser<WrappedDataProto>() {
      public WrappedDataProto parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WrappedDataProto(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<WrappedDataProto> getParserForType() {
      return PARSER;
    }
    
    /**
     * 0x1 AddedData, 0x2 OriginalDataBin, 0x4 OriginalDataStr. The Builder uses the same layout,
     * since it has no list to track.
     */
    private int bitField0_;
    // required string AddedData = 1;
    public static final int ADDEDDATA_FIELD_NUMBER = 1;
    /**
     * String or ByteString, converted and cached by the two getters below.
     */
    private Object addedData_;
    public boolean hasAddedData() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Caches the decoded text only when the bytes are valid UTF-8, leaving invalid input as bytes
     * for writing back.
     */
    public String getAddedData() {
      Object ref = addedData_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          addedData_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and caches the UTF-8 bytes, which getSerializedSize and writeTo then reuse.
     */
    public ByteString getAddedDataBytes() {
      Object ref = addedData_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        addedData_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional bytes OriginalDataBin = 2;
    public static final int ORIGINALDATABIN_FIELD_NUMBER = 2;
    /**
     * Plain bytes, returned as stored with no decoding or caching.
     */
    private ByteString originalDataBin_;
    public boolean hasOriginalDataBin() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns ByteString.EMPTY when absent, so only hasOriginalDataBin tells an absent field from
     * an empty one.
     */
    public ByteString getOriginalDataBin() {
      return originalDataBin_;
    }
    
    // optional string OriginalDataStr = 3;
    public static final int ORIGINALDATASTR_FIELD_NUMBER = 3;
    private Object originalDataStr_;
    public boolean hasOriginalDataStr() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same lazy decoding as getAddedData; returns the empty string when the field is absent.
     */
    public String getOriginalDataStr() {
      Object ref = originalDataStr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          originalDataStr_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and caches OriginalDataStr in UTF-8 for sizing and writing.
     */
    public ByteString getOriginalDataStrBytes() {
      Object ref = originalDataStr_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        originalDataStr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Defaults for absent fields: empty string, ByteString.EMPTY and empty string, with no
     * presence bits set.
     */
    private void initFields() {
      addedData_ = "";
      originalDataBin_ = ByteString.EMPTY;
      originalDataStr_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only AddedData is required; a message holding nothing but AddedData set to the empty string
     * passes, because presence is checked, not content.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasAddedData()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * The optional fields are written only when their bits are set; an unset OriginalDataBin is
     * not sent as an empty field.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getAddedDataBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, originalDataBin_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getOriginalDataStrBytes());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: AddedData "ab" costs tag 1 + length 1 + 2 = 4 bytes; 130 bytes of OriginalDataBin
     * add 1 + 2 + 130 = 133, for 137 in all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getAddedDataBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(2, originalDataBin_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(3, getOriginalDataStrBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Input without AddedData fails the required check in PARSER.parseFrom.
     */
    public static WrappedDataProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WrappedDataProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WrappedDataProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WrappedDataProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WrappedDataProto parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static WrappedDataProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WrappedDataProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WrappedDataProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WrappedDataProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static WrappedDataProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's present fields, in their stored form, plus its unknown fields.
     */
    public static Builder newBuilder(WrappedDataProto prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of WrappedDataProto with the same three presence bits; build requires
     * AddedData.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements WrappedDataProtoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EneterProtoBufDeclarations.internal_static_WrappedDataProto_descriptor;
      }
      
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EneterProtoBufDeclarations.internal_static_WrappedDataProto_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                WrappedDataProto.class, WrappedDataProto.Builder.class);
      }
      
      // Construct using EneterProtoBufDeclarations.WrappedDataProto.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets all three fields to the defaults initFields gives and clears every presence bit.
       */
      public Builder clear() {
        super.clear();
        addedData_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        originalDataBin_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        originalDataStr_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      /**
       * Snapshots through buildPartial and merges that into a fresh builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return EneterProtoBufDeclarations.WrappedDataProto.getDescriptor();
      }
      
      public WrappedDataProto getDefaultInstanceForType() {
        return WrappedDataProto.getDefaultInstance();
      }
      
      /**
       * Throws UninitializedMessageException when AddedData is absent, even if both optional
       * fields are set.
       */
      public WrappedDataProto build() {
        WrappedDataProto result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Presence bits map one to one from builder to message here; values are copied even when
       * unset, so the message holds defaults for them.
       */
      public WrappedDataProto buildPartial() {
        WrappedDataProto result = new WrappedDataProto(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.addedData_ = addedData_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.originalDataBin_ = originalDataBin_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.originalDataStr_ = originalDataStr_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof WrappedDataProto) {
          return mergeFrom((WrappedDataProto)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Present fields in other overwrite those here. The string fields are copied in stored form,
       * while OriginalDataBin goes through setOriginalDataBin, which sets the same bit.
       */
      public Builder mergeFrom(WrappedDataProto other) {
        if (other == WrappedDataProto.getDefaultInstance()) return this;
        if (other.hasAddedData()) {
          bitField0_ |= 0x00000001;
          addedData_ = other.addedData_;
          onChanged();
        }
        if (other.hasOriginalDataBin()) {
          setOriginalDataBin(other.getOriginalDataBin());
        }
        if (other.hasOriginalDataStr()) {
          bitField0_ |= 0x00000004;
          originalDataStr_ = other.originalDataStr_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Not cached, since the builder's bits can change between calls.
       */
      public final boolean isInitialized() {
        if (!hasAddedData()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Merges whatever was parsed, even when parsing fails part way, before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        WrappedDataProto parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (WrappedDataProto) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      // required string AddedData = 1;
      private Object addedData_ = "";
      public boolean hasAddedData() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Caches the decoded String even for invalid UTF-8, replacing the raw bytes.
       */
      public String getAddedData() {
        Object ref = addedData_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          addedData_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getAddedDataBytes() {
        Object ref = addedData_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          addedData_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected before any state changes; the empty string is accepted and counts as
       * present.
       */
      public Builder setAddedData(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        addedData_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the default instance's empty string, so build fails until
       * AddedData is set again.
       */
      public Builder clearAddedData() {
        bitField0_ = (bitField0_ & ~0x00000001);
        addedData_ = getDefaultInstance().getAddedData();
        onChanged();
        return this;
      }
      /**
       * Stores raw bytes without UTF-8 validation; the getters decode them later.
       */
      public Builder setAddedDataBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        addedData_ = value;
        onChanged();
        return this;
      }
      
      // optional bytes OriginalDataBin = 2;
      private ByteString originalDataBin_ = ByteString.EMPTY;
      public boolean hasOriginalDataBin() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public ByteString getOriginalDataBin() {
        return originalDataBin_;
      }
      /**
       * Keeps the given reference; ByteString is immutable, so holding it needs no copy.
       */
      public Builder setOriginalDataBin(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        originalDataBin_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores ByteString.EMPTY from the default instance.
       */
      public Builder clearOriginalDataBin() {
        bitField0_ = (bitField0_ & ~0x00000002);
        originalDataBin_ = getDefaultInstance().getOriginalDataBin();
        onChanged();
        return this;
      }
      
      // optional string OriginalDataStr = 3;
      private Object originalDataStr_ = "";
      public boolean hasOriginalDataStr() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Caches decoded text, as getAddedData does in this builder.
       */
      public String getOriginalDataStr() {
        Object ref = originalDataStr_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          originalDataStr_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getOriginalDataStrBytes() {
        Object ref = originalDataStr_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          originalDataStr_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; presence is set even for the empty string.
       */
      public Builder setOriginalDataStr(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        originalDataStr_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the empty string.
       */
      public Builder clearOriginalDataStr() {
        bitField0_ = (bitField0_ & ~0x00000004);
        originalDataStr_ = getDefaultInstance().getOriginalDataStr();
        onChanged();
        return this;
      }
      /**
       * Accepts bytes without validation; they are decoded when read as text.
       */
      public Builder setOriginalDataStrBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        originalDataStr_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:WrappedDataProto)
    }
    
    static {
      // Built when the class loads: all three fields at defaults, no presence bits.
      defaultInstance = new WrappedDataProto(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:WrappedDataProto)
  }
  
  /**
   * Read view of one required string, Request, a repeated string, MessageTypes, and optional
   * MessageBin and MessageStr, numbered 1 to 4.
   */
  public interface BrokerMessageProtoOrBuilder
      extends MessageOrBuilder {
    
    // required string Request = 1;
    boolean hasRequest();
    String getRequest();
    ByteString getRequestBytes();
    
    // repeated string MessageTypes = 2;
    List<String> getMessageTypesList();
    int getMessageTypesCount();
    /**
     * Returns the entry as a String, decoding a bytes entry from UTF-8 when it is read.
     */
    String getMessageTypes(int index);
    /**
     * Returns the entry as UTF-8 bytes, encoding a String entry when needed.
     */
    ByteString getMessageTypesBytes(int index);
    
    // optional bytes MessageBin = 3;
    boolean hasMessageBin();
    ByteString getMessageBin();
    
    // optional string MessageStr = 4;
    boolean hasMessageStr();
    String getMessageStr();
    ByteString getMessageStrBytes();
  }
  /**
   * Message with one required string, a repeated string list and two optional payload fields. Its
   * presence bits cover only the singular fields, so field 2, the list, has no bit, and bits 0x2
   * and 0x4 belong to fields 3 and 4.
   */
  public static final class BrokerMessageProto extends
      GeneratedMessage
      implements BrokerMessageProtoOrBuilder {
    // Use BrokerMessageProto.newBuilder() to construct.
    private BrokerMessageProto(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private BrokerMessageProto(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    private static final BrokerMessageProto defaultInstance;
    public static BrokerMessageProto getDefaultInstance() {
      return defaultInstance;
    }
    
    public BrokerMessageProto getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited. MessageTypes entries are
     * added as bytes to a LazyStringArrayList, which decodes each entry only when it is read as a
     * String.
     */
    private BrokerMessageProto(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1: (1 << 3) | 2 = 10; Request is kept as bytes until read as text.
            case 10: {
              bitField0_ |= 0x00000001;
              request_ = input.readBytes();
              break;
            }
            case 18: {
              // Local bit 0x2 here only records that messageTypes_ is a new list owned by this
              // constructor; it is unrelated to bitField0_'s 0x2, which marks MessageBin.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                messageTypes_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              // Each tag 18 appends one entry in wire order; duplicate strings are kept.
              messageTypes_.add(input.readBytes());
              break;
            }
            // Field 3 sets bit 0x2, not 0x4, because the repeated field before it takes no
            // presence bit.
            case 26: {
              bitField0_ |= 0x00000002;
              messageBin_ = input.readBytes();
              break;
            }
            // Field 4 takes bit 0x4 for the same reason.
            case 34: {
              bitField0_ |= 0x00000004;
              messageStr_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Wraps the filled list read-only; input with no MessageTypes entries keeps the shared
        // LazyStringArrayList.EMPTY from initFields.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          messageTypes_ = new UnmodifiableLazyStringList(messageTypes_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return EneterProtoBufDeclarations.internal_static_BrokerMessageProto_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EneterProtoBufDeclarations.internal_static_BrokerMessageProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BrokerMessageProto.class, BrokerMessageProto.Builder.class);
    }
    
    public static Parser<BrokerMessageProto> PARSER =
        new AbstractParser<BrokerMessageProto>() {
      public BrokerMessageProto parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new BrokerMessageProto(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<BrokerMessageProto> getParserForType() {
      return PARSER;
    }
    
    /**
     * 0x1 Request, 0x2 MessageBin, 0x4 MessageStr. The Builder uses a different layout, and
     * buildPartial translates between the two.
     */
    private int bitField0_;
    // required string Request = 1;
    public static final int REQUEST_FIELD_NUMBER = 1;
    /**
     * String or ByteString, converted and cached by the getters below.
     */
    private Object request_;
    public boolean hasRequest() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Caches decoded text only for valid UTF-8, so invalid bytes are written back unchanged.
     */
    public String getRequest() {
      Object ref = request_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          request_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and caches the UTF-8 bytes used when sizing and writing.
     */
    public ByteString getRequestBytes() {
      Object ref = request_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        request_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // repeated string MessageTypes = 2;
    public static final int MESSAGETYPES_FIELD_NUMBER = 2;
    /**
     * Holds each entry as String or ByteString; read-only once the message exists.
     */
    private LazyStringList messageTypes_;
    /**
     * Exposes the stored list itself; entries come back as Strings decoded on demand, and changes
     * are refused.
     */
    public List<String>
        getMessageTypesList() {
      return messageTypes_;
    }
    public int getMessageTypesCount() {
      return messageTypes_.size();
    }
    public String getMessageTypes(int index) {
      return messageTypes_.get(index);
    }
    /**
     * Gives one entry's bytes, encoding a String entry when needed; writeTo and getSerializedSize
     * read the list through this.
     */
    public ByteString getMessageTypesBytes(int index) {
      return messageTypes_.getByteString(index);
    }
    
    // optional bytes MessageBin = 3;
    public static final int MESSAGEBIN_FIELD_NUMBER = 3;
    private ByteString messageBin_;
    public boolean hasMessageBin() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns ByteString.EMPTY when absent; use hasMessageBin to tell the cases apart.
     */
    public ByteString getMessageBin() {
      return messageBin_;
    }
    
    // optional string MessageStr = 4;
    public static final int MESSAGESTR_FIELD_NUMBER = 4;
    private Object messageStr_;
    public boolean hasMessageStr() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Lazy UTF-8 decoding as for Request; the empty string when absent.
     */
    public String getMessageStr() {
      Object ref = messageStr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          messageStr_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and caches MessageStr for the size and write paths.
     */
    public ByteString getMessageStrBytes() {
      Object ref = messageStr_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        messageStr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * LazyStringArrayList.EMPTY is a shared constant; neither this message nor its Builder adds to
     * it directly.
     */
    private void initFields() {
      request_ = "";
      messageTypes_ = LazyStringArrayList.EMPTY;
      messageBin_ = ByteString.EMPTY;
      messageStr_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only Request is required; an empty MessageTypes list and absent payload fields are all
     * accepted.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasRequest()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Output follows field number: Request, each MessageTypes entry under tag 18, then MessageBin
     * and MessageStr when present, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getRequestBytes());
      }
      // The loop runs zero times for an empty list, so no tag 18 is written.
      for (int i = 0; i < messageTypes_.size(); i++) {
        output.writeBytes(2, messageTypes_.getByteString(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, messageBin_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(4, getMessageStrBytes());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getRequestBytes());
      }
      {
        // Each entry costs its length varint plus its UTF-8 bytes, and one byte per entry is added
        // after for tag 18. Example: entries "a" and "bc" give (1 + 1) + (1 + 2) = 5, plus 2 tag
        // bytes, 7 in all.
        int dataSize = 0;
        for (int i = 0; i < messageTypes_.size(); i++) {
          dataSize += CodedOutputStream.computeBytesSizeNoTag(messageTypes_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getMessageTypesList().size();
      }
      // Message bit 0x2 is MessageBin, matching writeTo above, not the list.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(3, messageBin_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(4, getMessageStrBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Input without Request fails the required check in PARSER.parseFrom.
     */
    public static BrokerMessageProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BrokerMessageProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BrokerMessageProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BrokerMessageProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BrokerMessageProto parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static BrokerMessageProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BrokerMessageProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static BrokerMessageProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BrokerMessageProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static BrokerMessageProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's present fields; a non-empty MessageTypes list is adopted and copied
     * only before the builder first changes it.
     */
    public static Builder newBuilder(BrokerMessageProto prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Uses its own bit layout: 0x1 Request, 0x2 ownership of a mutable messageTypes_, 0x4
     * MessageBin, 0x8 MessageStr.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements BrokerMessageProtoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EneterProtoBufDeclarations.internal_static_BrokerMessageProto_descriptor;
      }
      
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EneterProtoBufDeclarations.internal_static_BrokerMessageProto_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                BrokerMessageProto.class, BrokerMessageProto.Builder.class);
      }
      
      // Construct using EneterProtoBufDeclarations.BrokerMessageProto.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Clears all four builder bits, list ownership included, and goes back to the shared empty
       * list.
       */
      public Builder clear() {
        super.clear();
        request_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        messageTypes_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        messageBin_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        messageStr_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      /**
       * Goes through buildPartial, which hands the list to the snapshot and drops ownership here,
       * so the next list change in this builder copies first.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return EneterProtoBufDeclarations.BrokerMessageProto.getDescriptor();
      }
      
      public BrokerMessageProto getDefaultInstanceForType() {
        return BrokerMessageProto.getDefaultInstance();
      }
      
      /**
       * Throws UninitializedMessageException when Request is absent.
       */
      public BrokerMessageProto build() {
        BrokerMessageProto result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Translates builder bits to message bits: 0x1 stays, 0x4 becomes 0x2 and 0x8 becomes 0x4,
       * while 0x2 is list ownership and is not copied. Example: builder bits 0b1111 (Request,
       * owned list, MessageBin, MessageStr) yield message bits 0b0111.
       */
      public BrokerMessageProto buildPartial() {
        BrokerMessageProto result = new BrokerMessageProto(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.request_ = request_;
        // Hands the list over read-only and drops ownership, so the next change here copies it
        // instead of altering the built message.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          messageTypes_ = new UnmodifiableLazyStringList(messageTypes_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.messageTypes_ = messageTypes_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.messageBin_ = messageBin_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.messageStr_ = messageStr_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      /**
       * Typed path for BrokerMessageProto; other Message types are merged field by field through
       * descriptors.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof BrokerMessageProto) {
          return mergeFrom((BrokerMessageProto)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Present singular fields in other overwrite those here; the string fields are copied in
       * stored form without decoding.
       */
      public Builder mergeFrom(BrokerMessageProto other) {
        if (other == BrokerMessageProto.getDefaultInstance()) return this;
        if (other.hasRequest()) {
          bitField0_ |= 0x00000001;
          request_ = other.request_;
          onChanged();
        }
        // Entries from other are appended after ours, or other's list is adopted unchanged when
        // ours is empty, with ownership cleared so a later change copies it.
        if (!other.messageTypes_.isEmpty()) {
          if (messageTypes_.isEmpty()) {
            messageTypes_ = other.messageTypes_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureMessageTypesIsMutable();
            messageTypes_.addAll(other.messageTypes_);
          }
          onChanged();
        }
        if (other.hasMessageBin()) {
          setMessageBin(other.getMessageBin());
        }
        if (other.hasMessageStr()) {
          // Builder bit 0x8 is MessageStr here, matching hasMessageStr in this builder, not the
          // message's 0x4.
          bitField0_ |= 0x00000008;
          messageStr_ = other.messageStr_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Only Request is checked; not cached, since builder bits change.
       */
      public final boolean isInitialized() {
        if (!hasRequest()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * A failed parse still merges the fields read before the error, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        BrokerMessageProto parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (BrokerMessageProto) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      /**
       * Layout as in the class comment above: 0x2 is list ownership, 0x4 MessageBin, 0x8
       * MessageStr.
       */
      private int bitField0_;
      
      // required string Request = 1;
      private Object request_ = "";
      public boolean hasRequest() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Caches decoded text even for invalid UTF-8, replacing the raw bytes.
       */
      public String getRequest() {
        Object ref = request_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          request_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getRequestBytes() {
        Object ref = request_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          request_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null before any change; presence is set even for the empty string.
       */
      public Builder setRequest(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        request_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the default instance's empty string.
       */
      public Builder clearRequest() {
        bitField0_ = (bitField0_ & ~0x00000001);
        request_ = getDefaultInstance().getRequest();
        onChanged();
        return this;
      }
      /**
       * Stores bytes without UTF-8 validation.
       */
      public Builder setRequestBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        request_ = value;
        onChanged();
        return this;
      }
      
      // repeated string MessageTypes = 2;
      private LazyStringList messageTypes_ = LazyStringArrayList.EMPTY;
      /**
       * Copies into a new LazyStringArrayList before the first change and marks it owned; the
       * shared empty list, or a list adopted from a message, is never changed in place.
       */
      private void ensureMessageTypesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          messageTypes_ = new LazyStringArrayList(messageTypes_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * Read-only view over the current list; get on it returns decoded Strings.
       */
      public List<String>
          getMessageTypesList() {
        return Collections.unmodifiableList(messageTypes_);
      }
      public int getMessageTypesCount() {
        return messageTypes_.size();
      }
      public String getMessageTypes(int index) {
        return messageTypes_.get(index);
      }
      public ByteString getMessageTypesBytes(int index) {
        return messageTypes_.getByteString(index);
      }
      /**
       * Replaces one entry after making the list private; an index outside 0 to size minus 1
       * throws IndexOutOfBoundsException.
       */
      public Builder setMessageTypes(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureMessageTypesIsMutable();
        messageTypes_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * Appends after making the list private; null is rejected first.
       */
      public Builder addMessageTypes(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureMessageTypesIsMutable();
        messageTypes_.add(value);
        onChanged();
        return this;
      }
      /**
       * Appends every element in iteration order; the base-class addAll throws
       * NullPointerException for a null element.
       */
      public Builder addAllMessageTypes(
          Iterable<String> values) {
        ensureMessageTypesIsMutable();
        GeneratedMessage.Builder.addAll(values, messageTypes_);
        onChanged();
        return this;
      }
      /**
       * Switches back to the shared empty list instead of clearing in place, since the old list
       * may be shared with a built message.
       */
      public Builder clearMessageTypes() {
        messageTypes_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * Stores raw bytes as an entry without UTF-8 validation; they are decoded when read as text.
       */
      public Builder addMessageTypesBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureMessageTypesIsMutable();
        messageTypes_.add(value);
        onChanged();
        return this;
      }
      
      // optional bytes MessageBin = 3;
      private ByteString messageBin_ = ByteString.EMPTY;
      /**
       * Builder bit 0x4, which buildPartial turns into message bit 0x2.
       */
      public boolean hasMessageBin() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public ByteString getMessageBin() {
        return messageBin_;
      }
      /**
       * Keeps the immutable ByteString reference and sets builder bit 0x4.
       */
      public Builder setMessageBin(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        messageBin_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores ByteString.EMPTY.
       */
      public Builder clearMessageBin() {
        bitField0_ = (bitField0_ & ~0x00000004);
        messageBin_ = getDefaultInstance().getMessageBin();
        onChanged();
        return this;
      }
      
      // optional string MessageStr = 4;
      private Object messageStr_ = "";
      /**
       * Builder bit 0x8, which buildPartial turns into message bit 0x4.
       */
      public boolean hasMessageStr() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getMessageStr() {
        Object ref = messageStr_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          messageStr_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMessageStrBytes() {
        Object ref = messageStr_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          messageStr_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; presence is set even for the empty string.
       */
      public Builder setMessageStr(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        messageStr_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the empty string from the default instance.
       */
      public Builder clearMessageStr() {
        bitField0_ = (bitField0_ & ~0x00000008);
        messageStr_ = getDefaultInstance().getMessageStr();
        onChanged();
        return this;
      }
      /**
       * Stores bytes without UTF-8 validation.
       */
      public Builder setMessageStrBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        messageStr_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:BrokerMessageProto)
    }
    
    static {
      // Built when the class loads, with every field at its default and the shared empty list.
      defaultInstance = new BrokerMessageProto(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:BrokerMessageProto)
  }
  
  /**
   * Read view of two required strings, MessageType and MessageId, plus an optional bytes field and
   * an optional string field, numbered 1 to 4.
   */
  public interface ReliableMessageProtoOrBuilder
      extends MessageOrBuilder {
    
    // required string MessageType = 1;
    boolean hasMessageType();
    String getMessageType();
    ByteString getMessageTypeBytes();
    
    // required string MessageId = 2;
    boolean hasMessageId();
    String getMessageId();
    ByteString getMessageIdBytes();
    
    // optional bytes MessageBin = 3;
    boolean hasMessageBin();
    ByteString getMessageBin();
    
    // optional string MessageStr = 4;
    boolean hasMessageStr();
    String getMessageStr();
    ByteString getMessageStrBytes();
  }
  /**
   * Message that needs both MessageType and MessageId present; the payload fields are optional.
   * All four fields are singular, so message and Builder share one bit layout.
   */
  public static final class ReliableMessageProto extends
      GeneratedMessage
      implements ReliableMessageProtoOrBuilder {
    // Use ReliableMessageProto.newBuilder() to construct.
    private ReliableMessageProto(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ReliableMessageProto(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    private static final ReliableMessageProto defaultInstance;
    public static ReliableMessageProto getDefaultInstance() {
      return defaultInstance;
    }
    
    public ReliableMessageProto getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited; the string fields keep raw
     * bytes until read as text.
     */
    private ReliableMessageProto(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1: (1 << 3) | 2 = 10.
            case 10: {
              bitField0_ |= 0x00000001;
              messageType_ = input.readBytes();
              break;
            }
            // Field 2: (2 << 3) | 2 = 18; MessageId is text, kept as bytes until decoded.
            case 18: {
              bitField0_ |= 0x00000002;
              messageId_ = input.readBytes();
              break;
            }
            // Field 3: (3 << 3) | 2 = 26; plain bytes, never decoded.
            case 26: {
              bitField0_ |= 0x00000004;
              messageBin_ = input.readBytes();
              break;
            }
            // Field 4: (4 << 3) | 2 = 34.
            case 34: {
              bitField0_ |= 0x00000008;
              messageStr_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return EneterProtoBufDeclarations.internal_static_ReliableMessageProto_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EneterProtoBufDeclarations.internal_static_ReliableMessageProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ReliableMessageProto.class, ReliableMessageProto.Builder.class);
    }
    
    public static Parser<ReliableMessageProto> PARSER =
        new AbstractParser<ReliableMessageProto>() {
      public ReliableMessageProto parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ReliableMessageProto(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<ReliableMessageProto> getParserForType() {
      return PARSER;
    }
    
    /**
     * 0x1 MessageType, 0x2 MessageId, 0x4 MessageBin, 0x8 MessageStr, identical in the Builder.
     */
    private int bitField0_;
    // required string MessageType = 1;
    public static final int MESSAGETYPE_FIELD_NUMBER = 1;
    private Object messageType_;
    public boolean hasMessageType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Caches decoded text only for valid UTF-8, leaving invalid bytes for writing back.
     */
    public String getMessageType() {
      Object ref = messageType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          messageType_ = s;
        }
        return s;
      }
    }
    public ByteString getMessageTypeBytes() {
      Object ref = messageType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        messageType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string MessageId = 2;
    public static final int MESSAGEID_FIELD_NUMBER = 2;
    private Object messageId_;
    public boolean hasMessageId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy decoding; returns the empty string when MessageId is absent.
     */
    public String getMessageId() {
      Object ref = messageId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          messageId_ = s;
        }
        return s;
      }
    }
    public ByteString getMessageIdBytes() {
      Object ref = messageId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        messageId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional bytes MessageBin = 3;
    public static final int MESSAGEBIN_FIELD_NUMBER = 3;
    private ByteString messageBin_;
    public boolean hasMessageBin() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns ByteString.EMPTY when absent; check hasMessageBin to tell the cases apart.
     */
    public ByteString getMessageBin() {
      return messageBin_;
    }
    
    // optional string MessageStr = 4;
    public static final int MESSAGESTR_FIELD_NUMBER = 4;
    private Object messageStr_;
    public boolean hasMessageStr() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getMessageStr() {
      Object ref = messageStr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          messageStr_ = s;
        }
        return s;
      }
    }
    public ByteString getMessageStrBytes() {
      Object ref = messageStr_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        messageStr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Defaults for absent fields, with no presence bits set.
     */
    private void initFields() {
      messageType_ = "";
      messageId_ = "";
      messageBin_ = ByteString.EMPTY;
      messageStr_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks MessageType first, then MessageId. Example: input holding only field 2 fails at the
     * first check and caches 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasMessageType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMessageId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes in field order, each field only when its bit is set, then the unknown fields; the
     * leading size call also caches the string fields as bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getMessageTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMessageIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, messageBin_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getMessageStrBytes());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: MessageType "t" and MessageId "42" cost (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes; each
     * present payload adds a tag, a length varint and its data.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getMessageTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(2, getMessageIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(3, messageBin_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeBytesSize(4, getMessageStrBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Input lacking MessageType or MessageId fails the required check in PARSER.parseFrom.
     */
    public static ReliableMessageProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReliableMessageProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReliableMessageProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ReliableMessageProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ReliableMessageProto parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ReliableMessageProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ReliableMessageProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ReliableMessageProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ReliableMessageProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ReliableMessageProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's present fields in stored form, plus its unknown fields.
     */
    public static Builder newBuilder(ReliableMessageProto prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of ReliableMessageProto; build needs both MessageType and MessageId set.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ReliableMessageProtoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EneterProtoBufDeclarations.internal_static_ReliableMessageProto_descriptor;
      }
      
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EneterProtoBufDeclarations.internal_static_ReliableMessageProto_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ReliableMessageProto.class, ReliableMessageProto.Builder.class);
      }
      
      // Construct using EneterProtoBufDeclarations.ReliableMessageProto.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets all four fields and clears every presence bit.
       */
      public Builder clear() {
        super.clear();
        messageType_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        messageId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        messageBin_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        messageStr_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return EneterProtoBufDeclarations.ReliableMessageProto.getDescriptor();
      }
      
      public ReliableMessageProto getDefaultInstanceForType() {
        return ReliableMessageProto.getDefaultInstance();
      }
      
      /**
       * Throws UninitializedMessageException when MessageType or MessageId is absent.
       */
      public ReliableMessageProto build() {
        ReliableMessageProto result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Bits map one to one into the message; unset fields still carry their default values
       * across.
       */
      public ReliableMessageProto buildPartial() {
        ReliableMessageProto result = new ReliableMessageProto(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.messageType_ = messageType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.messageId_ = messageId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.messageBin_ = messageBin_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.messageStr_ = messageStr_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof ReliableMessageProto) {
          return mergeFrom((ReliableMessageProto)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Present fields in other overwrite ours; strings are copied in stored form, and MessageBin
       * goes through setMessageBin.
       */
      public Builder mergeFrom(ReliableMessageProto other) {
        if (other == ReliableMessageProto.getDefaultInstance()) return this;
        if (other.hasMessageType()) {
          bitField0_ |= 0x00000001;
          messageType_ = other.messageType_;
          onChanged();
        }
        if (other.hasMessageId()) {
          bitField0_ |= 0x00000002;
          messageId_ = other.messageId_;
          onChanged();
        }
        if (other.hasMessageBin()) {
          setMessageBin(other.getMessageBin());
        }
        if (other.hasMessageStr()) {
          bitField0_ |= 0x00000008;
          messageStr_ = other.messageStr_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Checks both required fields; not cached, since the bits can change.
       */
      public final boolean isInitialized() {
        if (!hasMessageType()) {
          
          return false;
        }
        if (!hasMessageId()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * A failed parse still merges what was read before the error, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ReliableMessageProto parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ReliableMessageProto) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      // required string MessageType = 1;
      private Object messageType_ = "";
      public boolean hasMessageType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Caches the decoded String even for invalid UTF-8, replacing the raw bytes.
       */
      public String getMessageType() {
        Object ref = messageType_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          messageType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMessageTypeBytes() {
        Object ref = messageType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          messageType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; presence is set even for the empty string.
       */
      public Builder setMessageType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        messageType_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the empty string, so build fails until MessageType is set
       * again.
       */
      public Builder clearMessageType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        messageType_ = getDefaultInstance().getMessageType();
        onChanged();
        return this;
      }
      /**
       * Stores bytes without UTF-8 validation.
       */
      public Builder setMessageTypeBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        messageType_ = value;
        onChanged();
        return this;
      }
      
      // required string MessageId = 2;
      private Object messageId_ = "";
      public boolean hasMessageId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getMessageId() {
        Object ref = messageId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          messageId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMessageIdBytes() {
        Object ref = messageId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          messageId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null before any change; marks MessageId present.
       */
      public Builder setMessageId(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        messageId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the empty string; build then fails until MessageId is set
       * again.
       */
      public Builder clearMessageId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        messageId_ = getDefaultInstance().getMessageId();
        onChanged();
        return this;
      }
      /**
       * Stores bytes without UTF-8 validation.
       */
      public Builder setMessageIdBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        messageId_ = value;
        onChanged();
        return this;
      }
      
      // optional bytes MessageBin = 3;
      private ByteString messageBin_ = ByteString.EMPTY;
      public boolean hasMessageBin() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public ByteString getMessageBin() {
        return messageBin_;
      }
      /**
       * Keeps the immutable ByteString reference and marks MessageBin present.
       */
      public Builder setMessageBin(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        messageBin_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores ByteString.EMPTY.
       */
      public Builder clearMessageBin() {
        bitField0_ = (bitField0_ & ~0x00000004);
        messageBin_ = getDefaultInstance().getMessageBin();
        onChanged();
        return this;
      }
      
      // optional string MessageStr = 4;
      private Object messageStr_ = "";
      public boolean hasMessageStr() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getMessageStr() {
        Object ref = messageStr_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          messageStr_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMessageStrBytes() {
        Object ref = messageStr_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          messageStr_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; presence is set even for the empty string.
       */
      public Builder setMessageStr(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        messageStr_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the empty string.
       */
      public Builder clearMessageStr() {
        bitField0_ = (bitField0_ & ~0x00000008);
        messageStr_ = getDefaultInstance().getMessageStr();
        onChanged();
        return this;
      }
      public Builder setMessageStrBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        messageStr_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:ReliableMessageProto)
    }
    
    static {
      // Built when the class loads, with all four fields at defaults and no presence bits.
      defaultInstance = new ReliableMessageProto(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:ReliableMessageProto)
  }
  
  /**
   * Read view of one required string, MessageType, and an optional bytes field and an optional
   * string field, numbered 1 to 3.
   */
  public interface MonitorChannelMessageProtoOrBuilder
      extends MessageOrBuilder {
    
    // required string MessageType = 1;
    boolean hasMessageType();
    String getMessageType();
    ByteString getMessageTypeBytes();
    
    // optional bytes MessageContentBin = 2;
    boolean hasMessageContentBin();
    ByteString getMessageContentBin();
    
    // optional string MessageContentStr = 3;
    boolean hasMessageContentStr();
    String getMessageContentStr();
    ByteString getMessageContentStrBytes();
  }
  /**
   * Message with one required string, MessageType, and optional MessageContentBin and
   * MessageContentStr. It has the same tags and field types as WrappedDataProto, so bytes of one
   * parse as the other.
   */
  public static final class MonitorChannelMessageProto extends
      GeneratedMessage
      implements MonitorChannelMessageProtoOrBuilder {
    // Use MonitorChannelMessageProto.newBuilder() to construct.
    private MonitorChannelMessageProto(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private MonitorChannelMessageProto(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    private static final MonitorChannelMessageProto defaultInstance;
    public static MonitorChannelMessageProto getDefaultInstance() {
      return defaultInstance;
    }
    
    public MonitorChannelMessageProto getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Tags 10, 18 and 26 are fields 1 to 3, all length-delimited; the string fields keep raw bytes
     * until decoded.
     */
    private MonitorChannelMessageProto(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              messageType_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              messageContentBin_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              messageContentStr_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return EneterProtoBufDeclarations.internal_static_MonitorChannelMessageProto_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EneterProtoBufDeclarations.internal_static_MonitorChannelMessageProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MonitorChannelMessageProto.class, MonitorChannelMessageProto.Builder.class);
    }
    
    public static Parser<MonitorChannelMessageProto> PARSER =
        new AbstractParser<MonitorChannelMessageProto>() {
      public MonitorChannelMessageProto parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MonitorChannelMessageProto(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<MonitorChannelMessageProto> getParserForType() {
      return PARSER;
    }
    
    /**
     * 0x1 MessageType, 0x2 MessageContentBin, 0x4 MessageContentStr, identical in the Builder.
     */
    private int bitField0_;
    // required string MessageType = 1;
    public static final int MESSAGETYPE_FIELD_NUMBER = 1;
    private Object messageType_;
    public boolean hasMessageType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Caches decoded text only for valid UTF-8.
     */
    public String getMessageType() {
      Object ref = messageType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          messageType_ = s;
        }
        return s;
      }
    }
    public ByteString getMessageTypeBytes() {
      Object ref = messageType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        messageType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional bytes MessageContentBin = 2;
    public static final int MESSAGECONTENTBIN_FIELD_NUMBER = 2;
    private ByteString messageContentBin_;
    public boolean hasMessageContentBin() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns ByteString.EMPTY when absent; use hasMessageContentBin to distinguish.
     */
    public ByteString getMessageContentBin() {
      return messageContentBin_;
    }
    
    // optional string MessageContentStr = 3;
    public static final int MESSAGECONTENTSTR_FIELD_NUMBER = 3;
    private Object messageContentStr_;
    public boolean hasMessageContentStr() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same lazy decoding; the empty string when absent.
     */
    public String getMessageContentStr() {
      Object ref = messageContentStr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          messageContentStr_ = s;
        }
        return s;
      }
    }
    public ByteString getMessageContentStrBytes() {
      Object ref = messageContentStr_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        messageContentStr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Defaults for absent fields, with no presence bits set.
     */
    private void initFields() {
      messageType_ = "";
      messageContentBin_ = ByteString.EMPTY;
      messageContentStr_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only MessageType is required; both content fields may be missing.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasMessageType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes MessageType and whichever content fields are present, in field order, then the
     * unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getMessageTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, messageContentBin_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMessageContentStrBytes());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * A present but empty MessageContentBin still costs 2 bytes, tag 18 and length 0, because
     * writing depends on the bit, not on the length.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getMessageTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(2, messageContentBin_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(3, getMessageContentStrBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Input without MessageType fails the required check in PARSER.parseFrom.
     */
    public static MonitorChannelMessageProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MonitorChannelMessageProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MonitorChannelMessageProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MonitorChannelMessageProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MonitorChannelMessageProto parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MonitorChannelMessageProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MonitorChannelMessageProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MonitorChannelMessageProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static MonitorChannelMessageProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MonitorChannelMessageProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MonitorChannelMessageProto prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of MonitorChannelMessageProto with the same three presence bits.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements MonitorChannelMessageProtoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EneterProtoBufDeclarations.internal_static_MonitorChannelMessageProto_descriptor;
      }
      
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EneterProtoBufDeclarations.internal_static_MonitorChannelMessageProto_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MonitorChannelMessageProto.class, MonitorChannelMessageProto.Builder.class);
      }
      
      // Construct using EneterProtoBufDeclarations.MonitorChannelMessageProto.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets all three fields and clears every presence bit.
       */
      public Builder clear() {
        super.clear();
        messageType_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        messageContentBin_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        messageContentStr_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return EneterProtoBufDeclarations.MonitorChannelMessageProto.getDescriptor();
      }
      
      public MonitorChannelMessageProto getDefaultInstanceForType() {
        return MonitorChannelMessageProto.getDefaultInstance();
      }
      
      /**
       * Throws UninitializedMessageException when MessageType is absent.
       */
      public MonitorChannelMessageProto build() {
        MonitorChannelMessageProto result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Bits map one to one into the message; unset fields carry their defaults across.
       */
      public MonitorChannelMessageProto buildPartial() {
        MonitorChannelMessageProto result = new MonitorChannelMessageProto(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.messageType_ = messageType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.messageContentBin_ = messageContentBin_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.messageContentStr_ = messageContentStr_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof MonitorChannelMessageProto) {
          return mergeFrom((MonitorChannelMessageProto)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Present fields in other overwrite ours; MessageContentBin goes through its setter, the
       * string fields are copied in stored form.
       */
      public Builder mergeFrom(MonitorChannelMessageProto other) {
        if (other == MonitorChannelMessageProto.getDefaultInstance()) return this;
        if (other.hasMessageType()) {
          bitField0_ |= 0x00000001;
          messageType_ = other.messageType_;
          onChanged();
        }
        if (other.hasMessageContentBin()) {
          setMessageContentBin(other.getMessageContentBin());
        }
        if (other.hasMessageContentStr()) {
          bitField0_ |= 0x00000004;
          messageContentStr_ = other.messageContentStr_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasMessageType()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * A failed parse still merges what was read before the error, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        MonitorChannelMessageProto parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MonitorChannelMessageProto) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      // required string MessageType = 1;
      private Object messageType_ = "";
      public boolean hasMessageType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Caches the decoded String even for invalid UTF-8.
       */
      public String getMessageType() {
        Object ref = messageType_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          messageType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMessageTypeBytes() {
        Object ref = messageType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          messageType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; presence is set even for the empty string.
       */
      public Builder setMessageType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        messageType_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the empty string; build then fails until MessageType is set
       * again.
       */
      public Builder clearMessageType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        messageType_ = getDefaultInstance().getMessageType();
        onChanged();
        return this;
      }
      public Builder setMessageTypeBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        messageType_ = value;
        onChanged();
        return this;
      }
      
      // optional bytes MessageContentBin = 2;
      private ByteString messageContentBin_ = ByteString.EMPTY;
      public boolean hasMessageContentBin() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public ByteString getMessageContentBin() {
        return messageContentBin_;
      }
      /**
       * Keeps the immutable ByteString reference and marks the field present.
       */
      public Builder setMessageContentBin(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        messageContentBin_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores ByteString.EMPTY.
       */
      public Builder clearMessageContentBin() {
        bitField0_ = (bitField0_ & ~0x00000002);
        messageContentBin_ = getDefaultInstance().getMessageContentBin();
        onChanged();
        return this;
      }
      
      // optional string MessageContentStr = 3;
      private Object messageContentStr_ = "";
      public boolean hasMessageContentStr() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getMessageContentStr() {
        Object ref = messageContentStr_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          messageContentStr_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMessageContentStrBytes() {
        Object ref = messageContentStr_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          messageContentStr_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; presence is set even for the empty string.
       */
      public Builder setMessageContentStr(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        messageContentStr_ = value;
        onChanged();
        return this;
      }
      public Builder clearMessageContentStr() {
        bitField0_ = (bitField0_ & ~0x00000004);
        messageContentStr_ = getDefaultInstance().getMessageContentStr();
        onChanged();
        return this;
      }
      /**
       * Stores bytes without UTF-8 validation.
       */
      public Builder setMessageContentStrBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        messageContentStr_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:MonitorChannelMessageProto)
    }
    
    static {
      // Built when the class loads, with all fields at defaults and no presence bits.
      defaultInstance = new MonitorChannelMessageProto(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:MonitorChannelMessageProto)
  }
  
  /**
   * Read view of one required int32 field, dummy, number 1, the same shape as
   * EventArgsProtoOrBuilder under another type.
   */
  public interface VoidMessageProtoOrBuilder
      extends MessageOrBuilder {
    
    // required int32 dummy = 1;
    boolean hasDummy();
    int getDummy();
  }
  /**
   * Same wire layout as EventArgsProto: one required int32 at field 1, so bytes from one parse as
   * the other; only the Java type differs.
   */
  public static final class VoidMessageProto extends
      GeneratedMessage
      implements VoidMessageProtoOrBuilder {
    // Use VoidMessageProto.newBuilder() to construct.
    private VoidMessageProto(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private VoidMessageProto(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    private static final VoidMessageProto defaultInstance;
    public static VoidMessageProto getDefaultInstance() {
      return defaultInstance;
    }
    
    public VoidMessageProto getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Only tag 8, field 1 as varint, is handled; every other tag goes to unknownFields.
     */
    private VoidMessageProto(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              dummy_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return EneterProtoBufDeclarations.internal_static_VoidMessageProto_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EneterProtoBufDeclarations.internal_static_VoidMessageProto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VoidMessageProto.class, VoidMessageProto.Builder.class);
    }
    
    public static Parser<VoidMessageProto> PARSER =
        new AbstractParser<VoidMessageProto>() {
      public VoidMessageProto parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new VoidMessageProto(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<VoidMessageProto> getParserForType() {
      return PARSER;
    }
    
    private int bitField0_;
    // required int32 dummy = 1;
    public static final int DUMMY_FIELD_NUMBER = 1;
    private int dummy_;
    public boolean hasDummy() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getDummy() {
      return dummy_;
    }
    
    private void initFields() {
      dummy_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * A message whose dummy was never set fails here, so empty input is rejected by
     * PARSER.parseFrom.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasDummy()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, dummy_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: dummy = 1 takes 2 bytes, tag 8 and varint 1; negative values take 11, since the
     * varint is sign-extended to 64 bits.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt32Size(1, dummy_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parse overload goes through PARSER and so requires field 1.
     */
    public static VoidMessageProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VoidMessageProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VoidMessageProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VoidMessageProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VoidMessageProto parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static VoidMessageProto parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VoidMessageProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VoidMessageProto parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VoidMessageProto parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static VoidMessageProto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VoidMessageProto prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Builder with one presence bit; buildPartial copies it straight across.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements VoidMessageProtoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EneterProtoBufDeclarations.internal_static_VoidMessageProto_descriptor;
      }
      
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EneterProtoBufDeclarations.internal_static_VoidMessageProto_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VoidMessageProto.class, VoidMessageProto.Builder.class);
      }
      
      // Construct using EneterProtoBufDeclarations.VoidMessageProto.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets dummy to 0 and clears its bit, so build fails until setDummy is called.
       */
      public Builder clear() {
        super.clear();
        dummy_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return EneterProtoBufDeclarations.VoidMessageProto.getDescriptor();
      }
      
      public VoidMessageProto getDefaultInstanceForType() {
        return VoidMessageProto.getDefaultInstance();
      }
      
      /**
       * Throws UninitializedMessageException when dummy was never set.
       */
      public VoidMessageProto build() {
        VoidMessageProto result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies dummy and its bit as they are; a cleared builder yields a message without dummy.
       */
      public VoidMessageProto buildPartial() {
        VoidMessageProto result = new VoidMessageProto(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.dummy_ = dummy_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof VoidMessageProto) {
          return mergeFrom((VoidMessageProto)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Takes dummy from other only when other has it, keeping this builder's value otherwise.
       */
      public Builder mergeFrom(VoidMessageProto other) {
        if (other == VoidMessageProto.getDefaultInstance()) return this;
        if (other.hasDummy()) {
          setDummy(other.getDummy());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasDummy()) {
          
          return false;
        }
        return true;
      }
      
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Holds the parsed message, or the unfinished one on failure, so the finally block can
        // merge either.
        VoidMessageProto parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (VoidMessageProto) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      // required int32 dummy = 1;
      private int dummy_ ;
      public boolean hasDummy() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getDummy() {
        return dummy_;
      }
      /**
       * Marks dummy present for any value, 0 included.
       */
      public Builder setDummy(int value) {
        bitField0_ |= 0x00000001;
        dummy_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and resets the value to 0.
       */
      public Builder clearDummy() {
        bitField0_ = (bitField0_ & ~0x00000001);
        dummy_ = 0;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:VoidMessageProto)
    }
    
    static {
      // Built when the class loads, with dummy at 0 and no presence bit.
      defaultInstance = new VoidMessageProto(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:VoidMessageProto)
  }
  
  /**
   * One descriptor and one accessor table per message, filled by the assigner in the static block
   * below; the nested classes read them in getDescriptor and internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor internal_static_RpcMessageProto_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_RpcMessageProto_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_EventArgsProto_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_EventArgsProto_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_WrappedDataProto_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_WrappedDataProto_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_BrokerMessageProto_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_BrokerMessageProto_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_ReliableMessageProto_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_ReliableMessageProto_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_MonitorChannelMessageProto_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_MonitorChannelMessageProto_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_VoidMessageProto_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_VoidMessageProto_fieldAccessorTable;
  
  /**
   * Returns the file descriptor from which all seven message descriptors are taken; it is set
   * while the outer class loads.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor descriptor;
  static {
    // Parsed by internalBuildGeneratedFileFrom into the file descriptor; the assigner below
    // expects at least seven message types in it, in the order it indexes.
    String[] descriptorData = {
      "\n EneterProtoBufDeclarations.proto\"i\n\017R" +
      "pcMessageProto\022\n\n\002Id\030\001 \002(\005\022\014\n\004Flag\030\002 \002(" +
      "\005\022\025\n\rOperationName\030\003 \002(\t\022\r\n\005Error\030\004 \002(\t" +
      "\022\026\n\016SerializedData\030\005 \003(\014\"\037\n\016EventArgsPr" +
      "oto\022\r\n\005dummy\030\001 \002(\005\"W\n\020WrappedDataProto\022\021" +
      "\n\tAddedData\030\001 \002(\t\022\027\n\017OriginalDataBin\030\002 " +
      "\001(\014\022\027\n\017OriginalDataStr\030\003 \001(\t\"c\n\022BrokerMe" +
      "ssageProto\022\017\n\007Request\030\001 \002(\t\022\024\n\014MessageT" +
      "ypes\030\002 \003(\t\022\022\n\nMessageBin\030\003 \001(\014\022\022\n\nMessag" +
      "eStr\030\004 \001(\t\"f\n\024ReliableMessageProto\022\023\n\013Me",
      "ssageType\030\001 \002(\t\022\021\n\tMessageId\030\002 \002(\t\022\022\n\nMe" +
      "ssageBin\030\003 \001(\014\022\022\n\nMessageStr\030\004 \001(\t\"g\n\032Mo" +
      "nitorChannelMessageProto\022\023\n\013MessageType\030" +
      "\001 \002(\t\022\031\n\021MessageContentBin\030\002 \001(\014\022\031\n\021Mess" +
      "ageContentStr\030\003 \001(\t\"!\n\020VoidMessageProto\022" +
      "\r\n\005dummy\030\001 \002(\005"
    };
    // Runs once the descriptor is built: it stores the root, then takes the message types by
    // position and builds an accessor table for each. Returning null means no extension registry
    // is needed.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          // Order matters: position 0 is taken as RpcMessageProto, 1 as EventArgsProto, and so on
          // to 6 for VoidMessageProto; a different order would bind descriptors to the wrong
          // classes.
          internal_static_RpcMessageProto_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The name array must match accessor names in RpcMessageProto, such as getId and hasId,
          // because the table finds those methods by reflection when
          // ensureFieldAccessorsInitialized first runs.
          internal_static_RpcMessageProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_RpcMessageProto_descriptor,
              new String[] { "Id", "Flag", "OperationName", "Error", "SerializedData", });
          internal_static_EventArgsProto_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_EventArgsProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_EventArgsProto_descriptor,
              new String[] { "Dummy", });
          internal_static_WrappedDataProto_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_WrappedDataProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_WrappedDataProto_descriptor,
              new String[] { "AddedData", "OriginalDataBin", "OriginalDataStr", });
          internal_static_BrokerMessageProto_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_BrokerMessageProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_BrokerMessageProto_descriptor,
              new String[] { "Request", "MessageTypes", "MessageBin", "MessageStr", });
          internal_static_ReliableMessageProto_descriptor =
            getDescriptor().getMessageTypes().get(4);
          internal_static_ReliableMessageProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_ReliableMessageProto_descriptor,
              new String[] { "MessageType", "MessageId", "MessageBin", "MessageStr", });
          internal_static_MonitorChannelMessageProto_descriptor =
            getDescriptor().getMessageTypes().get(5);
          internal_static_MonitorChannelMessageProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_MonitorChannelMessageProto_descriptor,
              new String[] { "MessageType", "MessageContentBin", "MessageContentStr", });
          internal_static_VoidMessageProto_descriptor =
            getDescriptor().getMessageTypes().get(6);
          internal_static_VoidMessageProto_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_VoidMessageProto_descriptor,
              new String[] { "Dummy", });
          return null;
        }
      };
    // Builds the descriptor from the data with no dependency files, then calls the assigner; this
    // runs while the outer class loads, before any nested getDescriptor can return.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
