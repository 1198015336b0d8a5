package alnelin.feirinha.model.datasource.remote.retrofit

const val URL_GOOGLE_APIS = "https://www.googleapis.com/"

const val PARENT_FOLDER = "appDataFolder"

//All return fields used currently in creation & updating calls.
const val RETURN_FIELDS_CREATE_UPDATE = "id,name,size,modifiedTime,owners(emailAddress)"

//Query to search a file by its name in the Google Drive.
fun String.generateFileNameQuery():String {
    return "${"name='"}${this}'"
}
