/*
 * Bundles unrelated static helpers with three interface implementations. The main routine,
 * sniffFragmentedMp4, peeks at box headers at the start of a stream. It follows one container type
 * into its children, checks a brand list against known values, and stops at either of two types
 * that mark fragmented content. It reports a match only when an accepted brand was seen and the
 * fragmented state agrees with the caller's flag. The other helpers remap small codes, compute a
 * set hash, test the VM vendor and remove elements from sets, and the instance methods wrap JSON,
 * release overlay controllers and read a registry value.
 */
package app.media;

import com.brasavel.whatsapp.call.blocker.R;

import ads.ElementSetView;
import ads.JsonFactory;
import ads.JsonRecord;
import ads.KeyedFactory;
import ads.ParsableBytes;
import ads.PeekableInput;
import ads.ResourceReleaser;

import overlay.OverlayController;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import flags.FlagRegistry;

import flags.ConfigFlag;
import flags.ConfigFlags;
import flags.ConfigSupplier;

public final class MediaUtils implements JsonFactory, ResourceReleaser, ConfigSupplier {
  /**
   * Attribute ids in a fixed order; any TypedArray obtained with this array is indexed by these
   * positions.
   */
  public static final int[] flexAttrs = {
    16842927,
    R.attr.flChildSpacing,
    R.attr.flChildSpacingForLastRow,
    R.attr.flFlow,
    R.attr.flMaxRows,
    R.attr.flMinChildSpacing,
    R.attr.flRowSpacing,
    R.attr.flRowVerticalGravity,
    R.attr.flRtl,
    R.attr.itemSpacing,
    R.attr.lineSpacing
  };
  /**
   * Exact brand values accepted by sniffFragmentedMp4, which scans all 29 entries linearly.
   */
  public static final int[] boxTypes = {
    1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593,
    1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
    862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600,
    1903435808, 1297305174, 1684175153, 1769172332, 1885955686
  };
  public static final KeyedFactory zeroKeyFactory = new KeyedFactory(0);
  public static final KeyedFactory oneKeyFactory = new KeyedFactory(1);
  /**
   * The class has no instance fields, so these three instances differ only by identity.
   */
  public static final MediaUtils defaultInstance = new MediaUtils();
  public static final MediaUtils secondaryInstance = new MediaUtils();
  public static final MediaUtils tertiaryInstance = new MediaUtils();

  public static boolean sniffFragmentedMp4(
      PeekableInput input, boolean fragmented, boolean extraFlag) {
    // Length is -1 when unknown, and then the search budget is 4096 bytes; otherwise it is the
    // smaller of length and 4096, e.g. a 1000-byte input gives 1000.
    long length = input.getLength();
    int bytesToSearch = (int) (length != -1L && length <= 4096L ? length : 4096L);
    ParsableBytes buffer = new ParsableBytes(64);
    int bytesSearched = 0;
    int foundGoodFileType = 0;
    boolean isFragmented;
    while (true) {
      if (bytesSearched < bytesToSearch) {
        // Each pass peeks one 8-byte header, a 32-bit size then a 32-bit type; when peekFully
        // returns false the scan ends with isFragmented false.
        buffer.reset(8);
        if (input.peekFully(buffer.data, 0, 8, true)) {
          long atomSize = buffer.readUnsignedInt();
          int atomType = buffer.readInt();
          int headerSize = 16;
          // Size 1 means a 64-bit size follows the type and is read from bytes 8 to 15, so the
          // header is 16 bytes.
          if (atomSize == 1L) {
            input.peekFully(buffer.data, 8, 8);
            buffer.setPosition(8);
            atomSize = buffer.readUnsignedLongToLong();
          } else {
            // Size 0 means the box runs to the end of input; with unknown length it stays 0, and
            // the header check below then returns false.
            if (atomSize == 0L) {
              long endLength = input.getLength();
              if (endLength != -1L) {
                atomSize = 8L + (endLength - input.getPeekPosition());
              }
            }
            headerSize = 8;
          }
          long headerLength = headerSize;
          // A size smaller than its own header is rejected, e.g. a declared size of 4 with an
          // 8-byte header.
          if (atomSize < headerLength) {
            return false;
          }
          bytesSearched += headerSize;
          // For this container type only the header is consumed, and its size is added to the
          // budget (capped at a known length), so the loop goes on to peek its children.
          if (atomType == 1836019574) {
            bytesToSearch += (int) atomSize;
            if (length != -1L && bytesToSearch > length) {
              bytesToSearch = (int) length;
            }
            continue;
          }
          // Either of these types ends the scan as fragmented with no further brand checks.
          if (atomType == 1836019558 || atomType == 1836475768) {
            isFragmented = true;
            break;
          }
          // Only a box that ends inside the budget is skipped or inspected; one reaching past it
          // ends the scan as not fragmented.
          if (bytesSearched + atomSize - headerLength < bytesToSearch) {
            int atomDataSize = (int) (atomSize - headerLength);
            bytesSearched += atomDataSize;
            // For this type the payload is a list of 4-byte brands, and fewer than 8 bytes fails
            // outright; e.g. 16 bytes gives brandCount 4, with index 1 skipped.
            if (atomType == 1718909296) {
              if (atomDataSize < 8) {
                return false;
              }
              buffer.reset(atomDataSize);
              input.peekFully(buffer.data, 0, atomDataSize);
              int brandCount = atomDataSize >> 2;
              int brandIndex = 0;
              while (true) {
                brandLoop: {
                  if (brandIndex < brandCount) {
                    nextBrand: {
                      if (brandIndex != 1) {
                        int brand = buffer.readInt();
                        // A brand matches by its top three bytes, by an exact entry in boxTypes,
                        // or, with extraFlag, as 1751476579.
                        if (brand >>> 8 != 3368816) {
                          if (brand == 1751476579 && extraFlag) {
                            foundGoodFileType = 1;
                            break brandLoop;
                          }
                          int[] types = MediaUtils.boxTypes;
                          int typeIndex = 0;
                          while (true) {
                            // 29 is the length of boxTypes.
                            if (typeIndex >= 29) {
                              break nextBrand;
                            }
                            if (types[typeIndex] == brand) {
                              break;
                            }
                            typeIndex++;
                          }
                        }
                        foundGoodFileType = 1;
                        break brandLoop;
                      }
                      // the second entry is the minor version
                      buffer.skipBytes(4);
                    }
                    brandIndex++;
                    continue;
                  }
                }
                // A brand list with no accepted entry rejects the whole input; a match returns to
                // the outer loop at the next box.
                if (foundGoodFileType != 0) {
                  break;
                }
                return false;
              }
            } else if (atomDataSize != 0) {
              // Other boxes are passed over by advancing the peek position beyond their payload.
              input.advancePeekPosition(atomDataSize);
            }
            continue;
          }
        }
      }
      isFragmented = false;
      break;
    }
    // Example: with an accepted brand and no fragment-marking box seen, fragmented false gives
    // true and fragmented true gives false.
    return foundGoodFileType != 0 && fragmented == isFragmented;
  }

  @Override
  public Object getConfigValue() {
    ConfigFlag<Long> flag = ConfigFlags.longFlag;
    // Returns the value held by the registry's current entry.
    return FlagRegistry.INSTANCE.get().getValue();
  }

  /**
   * Maps 0 to 1, 1 to 2, 2 to 3, and any other value, negatives included, to 0.
   */
  public static int remapCode(int code) {
    if (code != 0) {
      if (code != 1) {
        return code != 2 ? 0 : 3;
      }
      return 2;
    }
    return 1;
  }

  /**
   * Sums element hashes with null counting as 0; int overflow wraps and order does not matter, as
   * the Set.hashCode contract requires.
   */
  public static int hashCodeOfSet(Set<?> set) {
    int hash = 0;
    for (Object obj : set) {
      hash += obj != null ? obj.hashCode() : 0;
    }
    return hash;
  }

  /**
   * True only when the java.vendor property equals this exact string; a missing property gives
   * false.
   */
  public static boolean isAndroidVm() {
    return "The Android Project".equals(System.getProperty("java.vendor"));
  }

  /**
   * Returns whether set changed; a null collection throws before any work is done.
   */
  public static boolean removeAllFrom(
      Set<?> set, Collection<?> collection) {
    Objects.requireNonNull(collection);
    // An ElementSetView is replaced by its element set, so membership is tested on distinct
    // elements.
    if (collection instanceof ElementSetView) {
      collection = ((ElementSetView) collection).elementSet();
    }
    // When collection is a larger Set, iterating set and probing collection touches fewer
    // elements; e.g. a 3-element set against a 1000-element set needs 3 lookups.
    if (collection instanceof Set && collection.size() > set.size()) {
      Iterator<?> iterator = set.iterator();
      boolean removed = false;
      while (iterator.hasNext()) {
        if (collection.contains(iterator.next())) {
          iterator.remove();
          removed = true;
        }
      }
      return removed;
    }
    // Otherwise each element of collection is removed from set; duplicates are harmless because a
    // second remove returns false.
    return removeAllByIterator(set, collection.iterator());
  }

  public static boolean removeAllByIterator(
      Set<?> set, Iterator<?> it) {
    boolean changed = false;
    while (it.hasNext()) {
      // Using |= rather than || keeps evaluating remove, so the iterator is always drained.
      changed |= set.remove(it.next());
    }
    return changed;
  }

  @Override
  public Object fromJson(JSONObject json) {
    return new JsonRecord(json);
  }

  /**
   * Throws ClassCastException unless obj is an OverlayController.
   */
  @Override
  public void releaseResource(Object obj) {
    ((OverlayController) obj).release();
  }
}
