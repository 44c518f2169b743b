// Stand-in for the messaging SDK's promotional message (no registry serves the SDK): the type that
// the notification list's contract names; the inbox shows none.
package com.moe.pushlibrary.models;

public class PromotionalMessage {
}
