/*
 * Holds one feed entry; toString returns the name, so a plain ArrayAdapter can show it directly.
 */
package vn.net.zalnenor.base.api.model;

/**
 * An app of the feed; the client's naming maps name to the JSON key Name.
 */
public class AppItem {

    public String name;

    @Override
    public String toString() {
        return name;
    }
}
