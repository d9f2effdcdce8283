/*
 * Copies an existing CreationExtras' map, or starts from CreationExtras.Empty.
 */
package app.viewmodel.init

class MutableCreationExtras : CreationExtras{
    constructor() : this(CreationExtras.Empty) {

    }
    constructor(initialExtras: CreationExtras){
        map.putAll(initialExtras.map)
    }
}
