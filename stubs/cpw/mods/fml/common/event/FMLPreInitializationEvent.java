// Stand-in for the game (Forge Mod Loader): a loading event, empty.
package cpw.mods.fml.common.event;

/**
 * This is empty, while FML's event carries the config file and the log.
 */
public class FMLPreInitializationEvent {
}
