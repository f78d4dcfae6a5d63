/*
 * Converts between stored and runtime forms of data for an offline-signal store. It validates
 * UTF-8 byte ranges, turns EntityProto trees and plain Java objects (strings, numbers, booleans,
 * maps, lists) into Value objects, and reads counters and serialized OfflineSignal blobs from
 * SQLite tables. It also splits MIME types and computes a capacity from an expected size. The
 * static helpers share no state, and both statistic readers go through queryStatistic, which maps
 * a small integer code to a row name. The instance methods answer three callback interfaces with
 * fixed results, and INSTANCE is a ready-made instance for them.
 */
package app.dbutil;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import proto.OfflineSignal;
import proto.ProtoParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.LogUtil;

import runtime.ArrayValue;
import runtime.BooleanValue;
import runtime.CallValue;
import runtime.EntityProto;
import flags.FlagRegistry;
import runtime.NumberValue;
import runtime.ObjectValue;
import runtime.StringValue;
import runtime.Utf8Util;
import runtime.Value;

import factory.GenericInstance;
import factory.InstanceFactory;

import flags.ConfigFlag;
import flags.ConfigFlags;
import flags.ConfigSupplier;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OfflineDbUtils implements InstanceFactory,SuccessContinuation,ConfigSupplier {
    public static final OfflineDbUtils INSTANCE = new OfflineDbUtils();

    @Override
    public Object getConfigValue() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return FlagRegistry.INSTANCE.get().getValue();
    }

    @Override
    public Object createBuilder() {
        // Each call returns a new, separate GenericInstance.
        return new GenericInstance<>();
    }

    @Override
    public Task then(Object input) {
        // Ignores its input and returns an already-completed Task whose result is Boolean.TRUE, so
        // a continuation chain does not fail at this step.
        return Tasks.forResult(Boolean.TRUE);
    }

    public OfflineDbUtils() {
    }

    public OfflineDbUtils(Object o) {
    }
    public static OfflineDbUtils sharedInstance;
    // Skips leading ASCII bytes, then checks each multi-byte UTF-8 sequence up to limit.
    public boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Non-negative signed bytes are ASCII (0x00–0x7F); if every byte before limit is ASCII,
        // the range is valid without entering the main loop.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return true;
        }
        // Each branch either advances index past one whole sequence or returns. Lead bytes are
        // signed, so 0xC0–0xDF are below -32, 0xE0–0xEF are below -16, and 0xF0 and above reach
        // the last branch.
        while (index < limit) {
            int next = index + 1;
            int first = bytes[index];
            if (first >= 0) {
                index = next;
            } else if (first < -32) {
                if (next >= limit) {
                    return false;
                }
                // Leads -64 and -63 (0xC0, 0xC1) are rejected because they can only form overlong
                // encodings; the following byte must be at most -65, that is 0x80–0xBF.
                if (first >= -62) {
                    index = next + 1;
                    if (bytes[next] <= -65) {
                        continue;
                    }
                }
                return false;
            } else if (first < -16) {
                // Two more bytes must fit before limit; if the sequence is cut off by limit, the
                // answer comes from Utf8Util.partialState and is true only when it returns 0.
                if (next < limit - 1) {
                    int afterSecond = next + 1;
                    byte second = bytes[next];
                    // The second byte must be a continuation byte; after lead 0xE0 it must be at
                    // least 0xA0 (no overlong form), and after lead 0xED it must be below 0xA0 (no
                    // UTF-16 surrogate range).
                    if (second <= -65 && ((first != -32 || second >= -96) && (first != -19 || second < -96))) {
                        index = afterSecond + 1;
                        if (bytes[afterSecond] <= -65) {
                            continue;
                        }
                    }
                    return false;
                }
                return Utf8Util.partialState(bytes, next, limit) == 0;
            } else if (next < limit - 2) {
                int afterSecond = next + 1;
                int second = bytes[next];
                // One expression checks the four-byte lead together with the second byte: lead -16
                // (0xF0) with second -112 (0x90) gives 0 + (-16 << 28 = 0), and 0 >> 30 is 0, so
                // it passes; second -128 (0x80) gives -16 >> 30 = -1 and fails as overlong.
                if (second <= -65 && ((second + 112) + (first << 28)) >> 30 == 0) {
                    int afterThird = afterSecond + 1;
                    if (bytes[afterSecond] <= -65) {
                        int afterFourth = afterThird + 1;
                        if (bytes[afterThird] <= -65) {
                            index = afterFourth;
                            continue;
                        }
                    }
                }
                return false;
            } else {
                // Same cut-off handling as the three-byte case, here for a four-byte sequence.
                return Utf8Util.partialState(bytes, next, limit) == 0;
            }
        }
        return true;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
    public static Value convertEntity(EntityProto entity) {
        if (entity == null) {
            return Value.UNDEFINED_VALUE;
        }
        // Type codes are shifted down by one: getType() 2 is a string, 3 a number, 4 a boolean and
        // 5 a call; any other code, including 1, reaches the throw.
        int type = entity.getType() - 1;
        if (type != 1) {
            if (type == 2) {
                if (entity.hasNumber()) {
                    return new NumberValue(entity.getNumber());
                }
                // An unset number still yields a NumberValue, holding null.
                return new NumberValue(null);
            } else if (type == 3) {
                if (entity.hasBoolean()) {
                    return new BooleanValue(entity.getBoolean());
                }
                return new BooleanValue(null);
            } else if (type == 4) {
                List<EntityProto> children = entity.getChildren();
                ArrayList<Value> values = new ArrayList<>();
                // Children are converted recursively in order, so nested calls become nested
                // CallValue arguments, and a null child becomes UNDEFINED_VALUE.
                for (EntityProto child : children) {
                    values.add(convertEntity(child));
                }
                return new CallValue(entity.getName(), values);
            } else {
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
            }
        } else if (entity.hasString()) {
            return new StringValue(entity.getString());
        } else {
            // A string-typed entity with no string set gives MISSING_VALUE, unlike null input,
            // which gives UNDEFINED_VALUE.
            return Value.MISSING_VALUE;
        }
    }

    public static Cursor queryStatistic(SQLiteDatabase database, int statistic) {
        String name;
        // Code 0 selects failed_requests, 1 selects total_requests, and every other value,
        // negatives included, selects last_successful_request_time.
        if (statistic != 0) {
            if (statistic != 1) {
                name = "last_successful_request_time";
            } else {
                name = "total_requests";
            }
        } else {
            name = "failed_requests";
        }
        // Only the value column of the matching row is fetched; the caller must close the returned
        // cursor.
        return database.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", new String[]{name}, null, null, null);
    }
    public static int getStatisticInt(SQLiteDatabase database, int statistic) {
        int result = 0;
        Cursor cursor = queryStatistic(database, statistic);
        // With no matching row the result stays 0; with several rows, only the first is read.
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            result = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return result;
    }

    public static boolean isAudioMimeType(String mimeType) {
        // A null type gives null, which is not "audio"; a type with no slash makes getMimeType
        // throw.
        return "audio".equals(getMimeType(mimeType));
    }

    public static long getStatisticLong(SQLiteDatabase database) {
        // Code 2 always selects last_successful_request_time, read with getLong rather than
        // getInt.
        Cursor cursor = queryStatistic(database, 2);
        long result = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            result = cursor.getLong(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return result;
    }
    public static Value wrapValue(Object input) {
        if (input == null) {
            // Null becomes NULL_VALUE, which differs from the UNDEFINED_VALUE that convertEntity
            // returns for null.
            return Value.NULL_VALUE;
        }
        if (input instanceof String) {
            return new StringValue((String) input);
        }
        if (input instanceof Double) {
            return new NumberValue((Double) input);
        }
        // Long and Integer are widened to double, so a Long above 2^53 can lose precision.
        if (input instanceof Long) {
            return new NumberValue(((Long) input).doubleValue());
        }
        if (input instanceof Integer) {
            return new NumberValue(((Integer) input).doubleValue());
        }
        if (input instanceof Boolean) {
            return new BooleanValue((Boolean) input);
        }
        if (input instanceof Map) {
            ObjectValue objectValue = new ObjectValue();
            Map map = (Map) input;
            // Each value is wrapped before its key is checked, so an entry with a null key is
            // dropped, yet its value must still be a supported type or the call throws.
            for (Object key : map.keySet()) {
                Value value = wrapValue(map.get(key));
                if (key != null) {
                    if (!(key instanceof String)) {
                        key = key.toString();
                    }
                    objectValue.put((String) key, value);
                }
            }
            return objectValue;
        } else if (input instanceof List) {
            ArrayValue array = new ArrayValue();
            for (Object item : (List) input) {
                Value value = wrapValue(item);
                array.set(array.length(), value);
            }
            return array;
        } else {
            // Any other type, such as Float, Short or an array, is rejected.
            throw new IllegalArgumentException("Invalid value type");
        }
    }

    public static boolean isVideoMimeType(String mimeType) {
        return "video".equals(getMimeType(mimeType));
    }

    /**
     * Extract the mime-type from a argument and return it.
     *
     * @param mimeType a string representing a mime-type, such as "video/mp4"
     * @return the mime-type portion of the argument, such as "video"
     * @throws IllegalArgumentException if the argument has a bad format, such as no / character.
     */
    public static String getMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // 47 is '/'; only the text before the first slash is kept, so "a/b/c" gives "a" and "/x"
        // gives an empty string.
        int indexOf = mimeType.indexOf(47);
        if (indexOf != -1) {
            return mimeType.substring(0, indexOf);
        }
        // The empty-string check only chooses between two forms of the same message.
        throw new IllegalArgumentException(mimeType.length() != 0 ? "Invalid mime type: ".concat(mimeType) : new String("Invalid mime type: "));
    }

    public static ArrayList loadOfflineSignals(SQLiteDatabase database) {
        ArrayList arrayList = new ArrayList();
        // Reads every row, with no filter or order; each row holds one serialized OfflineSignal.
        Cursor cursor = database.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
            // A blob that fails to parse is logged and skipped, so the result can hold fewer
            // signals than the table has rows.
            try {
                arrayList.add(OfflineSignal.parseFrom(blob));
            } catch (ProtoParseException e) {
                LogUtil.logMessage("Unable to deserialize proto from offline signals database:");
                LogUtil.logMessage(e.getMessage());
            }
        }
        cursor.close();
        return arrayList;
    }

    public static int calculateCapacity(int expectedSize) {
        // Small sizes get one extra slot: 0 gives 1 and 2 gives 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            // Computes size / 0.75 + 1, truncated: 3 gives 5 and 12 gives 17; from 2^30 upward the
            // result is capped at Integer.MAX_VALUE.
            return (int) (((float) expectedSize) / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
