// Stand-in for the chat kit's input extension (RongCloud IM): the plugins and emoticon tabs of the chat input.
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule {

    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new ImagePlugin());
        list.add(new DefaultLocationPlugin());
        return list;
    }

    /** The stand-in has no emoticon tabs of its own. */
    public List<IEmoticonTab> getEmoticonTabs() {
        return new ArrayList<>();
    }
}
