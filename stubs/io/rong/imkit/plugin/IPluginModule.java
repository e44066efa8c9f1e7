// Stand-in for the chat kit's input plugin (RongCloud IM): one button of the chat input's plugin panel.
package io.rong.imkit.plugin;

public interface IPluginModule {
}
