package com.briterio.administrator.maim.utlils;

/**
 * 弹出框：HomeActivity只声明了它的字段，还没有用到任何成员
 */
public class PopDialogView {
}
