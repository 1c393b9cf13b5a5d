package handlers;

/**
 * The strip's options menu holder.
 */
public final class MenuHolder {
}
