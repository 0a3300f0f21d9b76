/*
 * Ties the generic history to whole AvatarTemplatePart snapshots.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import stark.common.basic.redo.RedoUndoController;

public class AvatarRedoUndoController extends RedoUndoController<AvatarTemplatePart> {
}
