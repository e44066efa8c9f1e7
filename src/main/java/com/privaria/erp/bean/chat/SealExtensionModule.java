/*
 * Customizes the chat input extension: for every conversation type it returns a fresh list of
 * image, location and file plugins, in that order. Emoticon tabs come unchanged from the parent
 * module.
 */
package com.privaria.erp.bean.chat;

import com.apkfuns.logutils.LogUtils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SealExtensionModule extends DefaultExtensionModule {

    private static final String TAG = "SealExtensionModule";

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        LogUtils.d("vioce_vioce====" + conversationType);
        // A new list is built on each call and super is not consulted, so the parent module's
        // default plugins are replaced rather than extended.
        List<IPluginModule> pluginModules = new ArrayList<>();

        IPluginModule image = new ImagePlugin();
        IPluginModule location = new DefaultLocationPlugin();
        IPluginModule file = new FilePlugin();
        pluginModules.add(image);
        pluginModules.add(location);
        pluginModules.add(file);

        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }
}
