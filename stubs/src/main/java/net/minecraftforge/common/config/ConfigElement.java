// Stand-in for Forge's ConfigElement: a config screen entry for a category or for one property.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property prop;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.prop = null;
    }

    public ConfigElement(Property prop) {
        this.category = null;
        this.prop = prop;
    }

    /**
     * Forge also lists child categories and gives null for a property element; here only the
     * category's properties.
     */
    public List<IConfigElement> getChildElements() {
        List<IConfigElement> children = new ArrayList<>();
        for (Property child : category.values()) {
            children.add(new ConfigElement(child));
        }
        return children;
    }

    @Override
    public String getName() {
        return prop.getName();
    }

    @Override
    public Object get() {
        return prop.getString();
    }

    @Override
    public void set(Object value) {
        prop.set(String.valueOf(value));
    }
}
