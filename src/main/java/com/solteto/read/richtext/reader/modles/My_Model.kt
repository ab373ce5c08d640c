package com.solteto.read.richtext.reader.modles

/** One list row: viewType 0 is the file at path, 1 a native ad row (path left empty). */
class My_Model(var path: String, var viewType: Int)
