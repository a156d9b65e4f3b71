/*
 * Empty chat model type; rows read their fields straight from snapshots.
 */
package app.text;

public class ChatMessageItem {
}
