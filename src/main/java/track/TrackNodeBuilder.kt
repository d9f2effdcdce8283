package track

import com.dalsalor.data_component.data.HomeTemplateBean

/**
 * The track_node tag of a home tab's page: its cards report the tab's name as their first source.
 */
object TrackNodeBuilder {

    fun build(template: HomeTemplateBean): MutableMap<String, String> =
        mutableMapOf("tag_game_source_first" to template.name)
}
