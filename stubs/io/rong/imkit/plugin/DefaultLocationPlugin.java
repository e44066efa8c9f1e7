// Stand-in for the chat kit's location plugin (RongCloud IM): sends a location from the chat input.
package io.rong.imkit.plugin;

public class DefaultLocationPlugin implements IPluginModule {
}
