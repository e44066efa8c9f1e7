// Stand-in for the chat kit's emoticon tab (RongCloud IM): a tab of the chat input's emoticon panel.
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
