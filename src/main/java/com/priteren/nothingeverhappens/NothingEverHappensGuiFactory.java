/*
 * Supplies the mod's in-game config screen: createConfigGui builds a GuiConfig whose entries are
 * the child elements of the "client" category of NothingEverHappensConfig.config, titled with the
 * mod's NAME.
 */
package com.priteren.nothingeverhappens;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

public class NothingEverHappensGuiFactory implements IModGuiFactory {

    @Override
    public void initialize(Minecraft minecraftInstance) {
    }

    @Override
    public boolean hasConfigGui() {
        return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen) {
        return new GuiConfig(parentScreen, getConfigElements(), NothingeverhappensMod.MODID, "client", false, false, NothingeverhappensMod.NAME);
    }

    private List<IConfigElement> getConfigElements() {
        List<IConfigElement> elements = new ArrayList<>();
        // Only this one category is listed, so options stored in any other category do not appear
        // on the screen. The same "client" string is passed as the screen's id above.
        elements.addAll(new ConfigElement(NothingEverHappensConfig.config.getCategory("client")).getChildElements());
        return elements;
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        // No runtime option categories are offered.
        return null;
    }
}
