// Stand-in for Forge's config Property: one named value with its comment.
package net.minecraftforge.common.config;

public class Property {
    private final String name;
    private String value;
    String comment;
    boolean changed;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getString() {
        return value;
    }

    public boolean getBoolean(boolean defaultValue) {
        return "true".equalsIgnoreCase(value) || !"false".equalsIgnoreCase(value) && defaultValue;
    }

    public void set(String value) {
        this.value = value;
        changed = true;
    }
}
