package provided

interface ProvidedService
