// Stand-in for the chat kit's image plugin (RongCloud IM): sends pictures from the chat input.
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
