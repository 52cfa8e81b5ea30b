/*
 * Client side of the mod: at pre-init it loads the seen tips, and at init it registers the close
 * key and itself on the event bus. On each END client tick it advances a one-at-a-time queue held
 * in ClientTip's static list and currentClientTip. On each END render tick it draws the current
 * tip.
 */
package ru.quateria.tip.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

import ru.quateria.tip.common.CommonProxy;

public class ClientProxy extends CommonProxy {

    public static KeyBinding closeTip = new KeyBinding("key.closeTip", Keyboard.KEY_X, "key.categories.tip");

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        ClientTip.reloadTips();
    }

    @Override
    public void Init() {
        ClientRegistry.registerKeyBinding(closeTip);
        FMLCommonHandler.instance().bus().register(this);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // A tick that promotes a tip does nothing else, so a pending close press waits for a later
        // tick.
        if (null == ClientTip.currentClientTip) {
            if (!ClientTip.clientTipsList.isEmpty()) {
                ClientTip.currentClientTip = ClientTip.clientTipsList.get(0);
            }
        } else if (closeTip.func_151468_f()) {
            // The tip is removed from the list before current is cleared, which lets the next tick
            // promote the new head of the list.
            ClientTip.clientTipsList.remove(ClientTip.currentClientTip);
            ClientTip.currentClientTip = null;
        } else {
            // The shown tip updates only on ticks with no close press pending.
            ClientTip.currentClientTip.onUpdate();
        }
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase == TickEvent.Phase.END && null != ClientTip.currentClientTip) {
            ClientTip.currentClientTip.doRender(Minecraft.func_71410_x());
        }
    }
}
