// Stand-in for Forge's ConfigCategory: the properties of one category, in the order they were made.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;

public class ConfigCategory extends LinkedHashMap<String, Property> {
}
