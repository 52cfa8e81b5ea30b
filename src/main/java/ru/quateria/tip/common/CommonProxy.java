/*
 * Lifecycle hook methods Init, preInit and postInit, each with an empty body here.
 */
package ru.quateria.tip.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {
    public void Init() {
    }

    public void preInit(FMLPreInitializationEvent event) {
    }

    public void postInit() {
    }
}
