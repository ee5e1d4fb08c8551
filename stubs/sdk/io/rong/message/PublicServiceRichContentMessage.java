package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the Rong Cloud IM public-account article message.
 */
public class PublicServiceRichContentMessage extends MessageContent {
}
