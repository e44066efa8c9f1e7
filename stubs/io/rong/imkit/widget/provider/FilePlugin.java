// Stand-in for the chat kit's file plugin (RongCloud IM): sends files from the chat input.
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
}
