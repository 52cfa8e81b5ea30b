/*
 * Entry class found through its @Mod annotation. Each loading handler only forwards to the static
 * proxy, so proxy must be set first, by Forge or by TipExample.startMod; otherwise preInit throws
 * NullPointerException.
 */
package ru.quateria.tip;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import ru.quateria.tip.common.CommonProxy;

@Mod(modid = "tip", name = "Tip", version = "1.0")
public class TipMod {

    @SidedProxy(clientSide = "ru.quateria.tip.client.ClientProxy", serverSide = "ru.quateria.tip.common.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.Init();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit();
    }
}
