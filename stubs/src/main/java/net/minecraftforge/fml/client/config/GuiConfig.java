// Stand-in for Forge's GuiConfig: a config screen that keeps its entries, ids and title.
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

public class GuiConfig extends GuiScreen {
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String configID;
    public final String title;

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, String configID,
            boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.configElements = configElements;
        this.modID = modID;
        this.configID = configID;
        this.title = title;
    }
}
