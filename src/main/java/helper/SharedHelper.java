package helper;

/**
 * Type of TrackAdapter's unused static field.
 */
public final class SharedHelper {
}
