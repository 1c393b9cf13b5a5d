/*
 * Pairs a found app's shown name with the package a tap on its row launches.
 */
package search;

/**
 * An app found by name.
 */
public final class SearchResult {
    public final String name;
    public final String packageName;

    public SearchResult(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
